// Stand-in for the audio recorder library bundled with the applet plugins (recorderlib): records
// the microphone with AudioRecord into a PCM or WAV file (16-bit), handing each block to the frame
// listener. MP3 and AAC need the library's encoders, which this build does not have: such a
// recording fails with an error.
package com.syvonix.mop.plugins.externallibs.recorderlib.recorder;

import android.annotation.SuppressLint;
import android.media.AudioRecord;

import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.OnFileListener;
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.OnFrameListener;
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.OnSoundSizeListener;
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.OnStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RecordHelper {
    public enum RecordState { IDLE, RECORDING, PAUSE, STOP, FINISH }

    private static final RecordHelper INSTANCE = new RecordHelper();

    public static RecordHelper getInstance() {
        return INSTANCE;
    }

    private volatile RecordState state = RecordState.IDLE;
    private OnStateListener stateListener;
    private OnFileListener fileListener;
    private OnFrameListener frameListener;
    private OnSoundSizeListener soundSizeListener;
    private Thread thread;

    public RecordState getState() {
        return state;
    }

    public void setOnStateListener(OnStateListener listener) { this.stateListener = listener; }
    public void setOnFileListener(OnFileListener listener) { this.fileListener = listener; }
    public void setOnFrameListener(OnFrameListener listener) { this.frameListener = listener; }
    public void setOnSoundSizeListener(OnSoundSizeListener listener) { this.soundSizeListener = listener; }

    private void setState(RecordState newState) {
        state = newState;
        if (stateListener != null) stateListener.onStateChange(newState);
    }

    private void fail(String message) {
        state = RecordState.IDLE;
        if (stateListener != null) stateListener.onError(message);
    }

    /** The buffer size (bytes) recording with config reads at a time. */
    public int prepare(RecordConfig config) {
        return Math.max(AudioRecord.getMinBufferSize(config.getSampleRate(), config.getChannelConfig(), config.getEncodingConfig()), 2048);
    }

    @SuppressLint("MissingPermission")
    public synchronized void start(String filePath, RecordConfig config) {
        if (state != RecordState.IDLE && state != RecordState.FINISH && state != RecordState.STOP) return;
        if (config.getFormat() == RecordConfig.AudioFormat.MP3 || config.getFormat() == RecordConfig.AudioFormat.AAC) {
            fail("format " + config.getFormat() + " is not available");
            return;
        }
        final int bufferSize = prepare(config);
        final AudioRecord record;
        try {
            record = new AudioRecord(config.getAudioSource(), config.getSampleRate(), config.getChannelConfig(), config.getEncodingConfig(), bufferSize);
        } catch (Exception e) {
            fail(String.valueOf(e.getMessage()));
            return;
        }
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            fail("microphone not available");
            return;
        }
        final File file = new File(filePath);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        setState(RecordState.RECORDING);
        thread = new Thread(() -> record(record, file, config, bufferSize), "RecordHelper");
        thread.start();
    }

    private void record(AudioRecord record, File file, RecordConfig config, int bufferSize) {
        long startTime = System.currentTimeMillis();
        long recorded = 0;
        long written = 0;
        boolean wav = config.getFormat() == RecordConfig.AudioFormat.WAV;
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (wav) out.write(new byte[44]);
            record.startRecording();
            byte[] buffer = new byte[bufferSize];
            while (state == RecordState.RECORDING || state == RecordState.PAUSE) {
                if (state == RecordState.PAUSE) {
                    Thread.sleep(20);
                    continue;
                }
                int n = record.read(buffer, 0, buffer.length);
                if (n > 0) {
                    out.write(buffer, 0, n);
                    written += n;
                    if (frameListener != null) {
                        byte[] frame = new byte[n];
                        System.arraycopy(buffer, 0, frame, 0, n);
                        frameListener.onFrame(frame);
                    }
                    if (soundSizeListener != null) soundSizeListener.onSoundSize(soundSize(buffer, n));
                }
                recorded = System.currentTimeMillis() - startTime;
                if (config.getDuration() > 0 && recorded >= config.getDuration()) break;
            }
        } catch (IOException | InterruptedException | IllegalStateException e) {
            record.release();
            fail(String.valueOf(e.getMessage()));
            return;
        }
        record.stop();
        record.release();
        if (wav) {
            try {
                writeWavHeader(file, written, config.getSampleRate(), config.getChannelCount());
            } catch (IOException e) {
                fail(String.valueOf(e.getMessage()));
                return;
            }
        }
        setState(RecordState.FINISH);
        if (fileListener != null) fileListener.onFileReady(file, recorded);
        state = RecordState.IDLE;
    }

    /** Loudness of 16-bit little-endian PCM: 20*log10 of the mean amplitude (0 for silence). */
    private static int soundSize(byte[] pcm, int length) {
        long sum = 0;
        int samples = length / 2;
        for (int i = 0; i + 1 < length; i += 2) {
            sum += Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)));
        }
        if (samples == 0 || sum == 0) return 0;
        return (int) (20 * Math.log10((double) sum / samples));
    }

    private static void writeWavHeader(File file, long dataLength, int sampleRate, int channels) throws IOException {
        int byteRate = sampleRate * channels * 2;
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.seek(0);
            raf.writeBytes("RIFF");
            raf.writeInt(Integer.reverseBytes((int) (36 + dataLength)));
            raf.writeBytes("WAVEfmt ");
            raf.writeInt(Integer.reverseBytes(16));
            raf.writeShort(Short.reverseBytes((short) 1));
            raf.writeShort(Short.reverseBytes((short) channels));
            raf.writeInt(Integer.reverseBytes(sampleRate));
            raf.writeInt(Integer.reverseBytes(byteRate));
            raf.writeShort(Short.reverseBytes((short) (channels * 2)));
            raf.writeShort(Short.reverseBytes((short) 16));
            raf.writeBytes("data");
            raf.writeInt(Integer.reverseBytes((int) dataLength));
        }
    }

    public void pause() {
        if (state == RecordState.RECORDING) setState(RecordState.PAUSE);
    }

    public void resume() {
        if (state == RecordState.PAUSE) setState(RecordState.RECORDING);
    }

    public void stop() {
        if (state == RecordState.RECORDING || state == RecordState.PAUSE) {
            setState(RecordState.STOP);
        }
    }
}
