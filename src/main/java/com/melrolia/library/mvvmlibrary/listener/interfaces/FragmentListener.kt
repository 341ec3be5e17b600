package com.melrolia.library.mvvmlibrary.listener.interfaces

/**
 * Marks an activity that hosts the library's fragments
 */
interface FragmentListener
