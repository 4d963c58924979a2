package jp.co.zaltefen.trans2.common.model.file;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.file.TFile;

/**
 * Records the files taken in, so that taking the same file in again can be noticed.
 */
public interface FileManager {

	/**
	 * Records a file taken in (by the login company, under the file's key).
	 * 
	 * @param file file
	 * @throws TException
	 */
	void recordFile(TFile file) throws TException;

	/**
	 * @param file file
	 * @return the last record of the same file (key, name and contents), with the date it was taken
	 *         in; null when it was never taken in
	 * @throws TException
	 */
	TFile getLastRecordFile(TFile file) throws TException;
}
