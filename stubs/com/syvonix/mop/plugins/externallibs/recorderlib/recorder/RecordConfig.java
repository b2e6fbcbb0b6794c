// Stand-in for the audio recorder library bundled with the applet plugins (recorderlib): the
// settings of one recording. Written from its callers; only what they use.
package com.syvonix.mop.plugins.externallibs.recorderlib.recorder;

import android.media.AudioFormat;
import android.media.MediaRecorder;

public class RecordConfig {
    public enum AudioFormat {
        PCM(".pcm"), WAV(".wav"), MP3(".mp3"), AAC(".aac");

        private final String extension;

        AudioFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    private int sampleRate = 16000;
    private int audioSource = MediaRecorder.AudioSource.DEFAULT;
    private int channelConfig = android.media.AudioFormat.CHANNEL_IN_MONO;
    private int encodingConfig = android.media.AudioFormat.ENCODING_PCM_16BIT;
    private AudioFormat format = AudioFormat.WAV;
    private String recordDir;
    private long duration;

    public int getSampleRate() { return sampleRate; }
    public void setSampleRate(int sampleRate) { this.sampleRate = sampleRate; }
    public int getAudioSource() { return audioSource; }
    public void setAudioSource(int audioSource) { this.audioSource = audioSource; }
    public int getChannelConfig() { return channelConfig; }
    public void setChannelConfig(int channelConfig) { this.channelConfig = channelConfig; }
    public int getEncodingConfig() { return encodingConfig; }
    public void setEncodingConfig(int encodingConfig) { this.encodingConfig = encodingConfig; }
    public AudioFormat getFormat() { return format; }
    public void setFormat(AudioFormat format) { this.format = format; }
    public String getRecordDir() { return recordDir; }
    public void setRecordDir(String recordDir) { this.recordDir = recordDir; }
    /** The longest recording in milliseconds (0: no limit). */
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }

    public int getChannelCount() {
        return channelConfig == android.media.AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }
}
