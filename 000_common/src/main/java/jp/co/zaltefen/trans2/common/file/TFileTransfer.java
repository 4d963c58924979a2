package jp.co.zaltefen.trans2.common.file;

import java.io.File;

/**
 * A bean carrying a file: the file chosen on the client, its contents, and the name under which
 * the server keeps it.
 */
public interface TFileTransfer {

	/** @return file chosen on the client */
	File getFile();

	/** @return contents */
	Object getFileData();

	/** @param data contents */
	void setFileData(Object data);

	/** @return name of the file kept on the server */
	String getServerFileName();
}
