/*
 * An open class with no members, usable as a supertype.
 */
package com.melrolia.library.mvvmlibrary.data

open class BaseRepository
