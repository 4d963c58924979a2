package jp.co.zaltefen.trans2.gl.model.slipevidence;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.gl.define.OutputType;

/**
 * Slip evidence.
 */
public class SlipEvidence extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** data */
	protected byte[] data;

	/** fileName */
	protected String fileName;

	/** outputType */
	protected OutputType outputType;

	/** path */
	protected String path;

	/** seq */
	protected int seq;

	/** slipDate */
	protected Date slipDate;

	/** slipNo */
	protected String slipNo;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return data */
	public byte[] getData() {
		return data;
	}

	/** @param data data */
	public void setData(byte[] data) {
		this.data = data;
	}

	/** @return fileName */
	public String getFileName() {
		return fileName;
	}

	/** @param fileName fileName */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/** @return outputType */
	public OutputType getOutputType() {
		return outputType;
	}

	/** @param outputType outputType */
	public void setOutputType(OutputType outputType) {
		this.outputType = outputType;
	}

	/** @return path */
	public String getPath() {
		return path;
	}

	/** @param path path */
	public void setPath(String path) {
		this.path = path;
	}

	/** @return seq */
	public int getSeq() {
		return seq;
	}

	/** @param seq seq */
	public void setSeq(int seq) {
		this.seq = seq;
	}

	/** @return slipDate */
	public Date getSlipDate() {
		return slipDate;
	}

	/** @param slipDate slipDate */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/** @return slipNo */
	public String getSlipNo() {
		return slipNo;
	}

	/** @param slipNo slipNo */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}
}
