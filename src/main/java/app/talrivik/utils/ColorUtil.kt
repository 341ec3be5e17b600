package app.talrivik.utils

object ColorUtil {

    /** [color] with its alpha byte replaced by [alpha] (0..255) */
    @JvmStatic
    fun alpha(color: Int, alpha: Int): Int {
        // For example, 0xFF336699 with alpha 128 gives 0x80336699. Bits of alpha above 255 are
        // shifted out of the Int.
        return (color and 0x00FFFFFF) or (alpha shl 24)
    }
}
