/*
 * Carries the outputs of FB data creation: a report as raw bytes, a list of file names and a list
 * of file contents as byte arrays. Every field starts null and is only set and read through plain
 * accessors.
 */
package jp.co.zaltefen.trans2.ep.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * EpPaymentFbDataMake
 */
public class EpPaymentFbDataMake extends TransferBase {

	protected byte[] reportData = null;

	protected List<String> fbDataFileName = null;

	protected List<byte[]> fbDataFile = null;

	public byte[] getReportData() {
		return reportData;
	}

	public void setReportData(byte[] reportData) {
		this.reportData = reportData;
	}

	public List<String> getFbDataFileName() {
		return fbDataFileName;
	}

	public void setFbDataFileName(List<String> fbDataFileName) {
		this.fbDataFileName = fbDataFileName;
	}

	public List<byte[]> getFbDataFile() {
		return fbDataFile;
	}

	public void setFbDataFile(List<byte[]> fbDataFile) {
		this.fbDataFile = fbDataFile;
	}

}
