/*
 * Converts between a SeekBar's raw progress and the signed value it shows: value -1000 is raw 0,
 * and value 500 is raw 1500.
 */
package cool.dingstock.bp.ui.clock.index

import android.widget.SeekBar

fun getProgressValue(seekBar: SeekBar): Long{
    return getOffsetProgress(seekBar)
}

fun setProgressValue(seekBar: SeekBar, value: Int) {
    setOffsetProgress(seekBar,value)
}

// The SeekBar's raw progress is shifted by 1000 relative to the value it represents.
fun getOffsetProgress(seekBar: SeekBar): Long {
    return (seekBar.progress - 1000).toLong()
}

fun setOffsetProgress(seekBar: SeekBar,value: Int){
    seekBar.progress = (value + 1000)
}
