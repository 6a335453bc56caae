package com.garlevex.android.coregame;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads a wad, a pack of files that starts at an offset inside another file (the apk). The format
 * is big-endian, as java.io.DataInputStream reads it: an int file count, then per file a readUTF
 * name, an int offset from the wad's first byte and an int size; the bytes of each file stand at
 * its offset.
 */
public class WadFileReader {

	byte[] mData;

	public WadFileReader(File file, int offset, int size) throws IOException {
		mData = new byte[size];
		RandomAccessFile in = new RandomAccessFile(file, "r");
		try {
			in.seek(offset);
			in.readFully(mData);
		} finally {
			in.close();
		}
	}

	//	------------------------------------------------------------------------------------------------------

	/**
	 * Writes each packed file whose name ends in "." + ext into dir. With overwrite false a file
	 * that is already there is kept.
	 */
	public void ExtractFilesOfType(String ext, String dir, boolean overwrite) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(mData));
		int count = in.readInt();
		for (int i = 0; i < count; i++) {
			String name = in.readUTF();
			int offset = in.readInt();
			int size = in.readInt();
			File out_file = new File(dir, name);
			if (!name.endsWith("." + ext) || (!overwrite && out_file.exists()))
				continue;
			FileOutputStream out = new FileOutputStream(out_file);
			try {
				out.write(mData, offset, size);
			} finally {
				out.close();
			}
		}
	}

	//	------------------------------------------------------------------------------------------------------

	public static File GetSDDataDir(Context context) {
		return context.getExternalFilesDir(null);
	}
}
