package jp.co.zaltefen.trans.common.client;

import java.io.Serializable;

/**
 * The program (screen) a controller works for: its program code.
 */
public class TClientProgramInfo implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	/** Program code */
	protected String programCode;

	/**
	 * @param programCode program code
	 */
	public TClientProgramInfo(String programCode) {
		this.programCode = programCode;
	}

	/** @return program code */
	public String getProgramCode() {
		return programCode;
	}

	/** @param programCode program code */
	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

	@Override
	public TClientProgramInfo clone() {
		try {
			return (TClientProgramInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
