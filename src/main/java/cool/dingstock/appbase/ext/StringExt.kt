package cool.dingstock.appbase.ext

fun Int.toWanString(): String {
    // This truncates: 15678 gives "1.5W".
    return if (this < 10000) this.toString() else "${this / 10000}.${(this % 10000) / 1000}W"
}

/**
 * 判断 文件名 是否为 pag动画
 */
fun String?.isPagFile(): Boolean {
    if (this == null || isEmpty()) {
        return false
    }
    return endsWith(".pag")
}

fun String?.prependSymbol(symbol:String):String{

    if (this == null || this =="" ){
        return ""
    }
    // A string equal to symbol is returned as is, not doubled.
    if (contentEquals(symbol)){
        return this
    }

    return symbol + this
}
