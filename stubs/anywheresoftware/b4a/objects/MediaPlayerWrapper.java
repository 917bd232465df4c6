// Stand-in for the B4A runtime's MediaPlayerWrapper: an android.media.MediaPlayer that raises
// <event>_complete when a track ends.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.io.IOException;

public class MediaPlayerWrapper {
	private MediaPlayer mp;
	private BA ba;

	public void Initialize2(BA ba, String eventName) {
		this.ba = ba;
		if (mp != null)
			mp.release();
		mp = new MediaPlayer();
		final String sub = eventName.toLowerCase(BA.cul) + "_complete";
		mp.setOnCompletionListener(m -> ba.raiseEvent(MediaPlayerWrapper.this, sub));
	}

	/** Loads a file from the assets or from a folder, ready to play. */
	public void Load(String dir, String fileName) throws IOException {
		mp.reset();
		if (dir.equals(Common.File.getDirAssets())) {
			try (AssetFileDescriptor fd = ba.context.getAssets().openFd(fileName)) {
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			}
		} else
			mp.setDataSource(new File(dir, fileName).toString());
		mp.prepare();
	}

	public void Play() {
		mp.start();
	}

	public void Pause() {
		mp.pause();
	}

	public void Stop() {
		mp.stop();
	}

	public boolean IsPlaying() {
		return mp.isPlaying();
	}

	public void setLooping(boolean looping) {
		mp.setLooping(looping);
	}
}
