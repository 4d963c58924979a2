package jp.co.zaltefen.trans2.sc.model.attach;

import java.io.File;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.common.file.TFileTransfer;

/**
 * 船費添付ファイル Entity
 */
public class SC_ATTACH extends TransferBase implements TFileTransfer {

	/** テーブル名 */
	public static final String TABLE = "SC_ATTACH";

	/** 会社コード */
	protected String KAI_CODE = null;

	/** 発注番号 */
	protected String ORDER_NO = null;

	/** 枝番 */
	protected int SEQ = 0;

	/** 作成者コード */
	protected String EMP_CODE = null;

	/** 作成者 */
	protected String EMP_NAME = null;

	/** 作成者 */
	protected String EMP_NAME_S = null;

	/** ファイル区分 */
	protected int FILE_FLG = 0;

	/** ファイル名 */
	protected String FILE_NAME = null;

	/** バイナリ */
	protected Object FILE_DATA = null;

	/** ファイル */
	protected File file = null;

	/** 登録日 */
	protected Date INP_DATE = null;

	/** プログラムID */
	protected String PRG_ID = null;

	/** 更新者 */
	protected String USR_ID = null;

	/** ファイルインデックス */
	protected int fileIndex = -1;

	/** テンポラリファイル名 */
	protected String serverFileName = null;

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/**
	 * @param kaiCode KAI_CODE
	 */
	public void setKAI_CODE(String kaiCode) {
		KAI_CODE = kaiCode;
	}

	/**
	 * @return ORDER_NO
	 */
	public String getORDER_NO() {
		return ORDER_NO;
	}

	/**
	 * @param orderNo ORDER_NO
	 */
	public void setORDER_NO(String orderNo) {
		ORDER_NO = orderNo;
	}

	/**
	 * @return SEQ
	 */
	public int getSEQ() {
		return SEQ;
	}

	/**
	 * @param seq SEQ
	 */
	public void setSEQ(int seq) {
		// SEQ is 0 until set; with KAI_CODE, ORDER_NO and FILE_FLG it makes up the argument list
		// the DAO's delete names.
		SEQ = seq;
	}

	/**
	 * @return EMP_CODE
	 */
	public String getEMP_CODE() {
		return EMP_CODE;
	}

	/**
	 * @param empCode EMP_CODE
	 */
	public void setEMP_CODE(String empCode) {
		EMP_CODE = empCode;
	}

	/**
	 * @return EMP_NAME
	 */
	public String getEMP_NAME() {
		return EMP_NAME;
	}

	/**
	 * @param empName EMP_NAME
	 */
	public void setEMP_NAME(String empName) {
		EMP_NAME = empName;
	}

	/**
	 * @return EMP_NAME_S
	 */
	public String getEMP_NAME_S() {
		return EMP_NAME_S;
	}

	/**
	 * @param empName EMP_NAME_S
	 */
	public void setEMP_NAME_S(String empName) {
		// EMP_NAME_S is a separate field from EMP_NAME; setting one leaves the other unchanged.
		EMP_NAME_S = empName;
	}

	/**
	 * @return FILE_FLG
	 */
	public int getFILE_FLG() {
		return FILE_FLG;
	}

	/**
	 * @param fileFlg FILE_FLG
	 */
	public void setFILE_FLG(int fileFlg) {
		FILE_FLG = fileFlg;
	}

	/**
	 * @return FILE_NAME
	 */
	public String getFILE_NAME() {
		return FILE_NAME;
	}

	/**
	 * @param fileName FILE_NAME
	 */
	public void setFILE_NAME(String fileName) {
		FILE_NAME = fileName;
	}

	/**
	 * @return FILE_DATA
	 */
	public Object getFILE_DATA() {
		return FILE_DATA;
	}

	/**
	 * ファイルデータを設定します。
	 * @param fileData ファイルデータ
	 */
	public void setFILE_DATA(Object fileData) {
		// Any object is accepted; nothing here checks that it holds file bytes.
		this.FILE_DATA = fileData;
	}

	/**
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		return INP_DATE;
	}

	/**
	 * @param inpDate INP_DATE
	 */
	public void setINP_DATE(Date inpDate) {
		INP_DATE = inpDate;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * @param prgID PRG_ID
	 */
	public void setPRG_ID(String prgID) {
		PRG_ID = prgID;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * @param usrID USR_ID
	 */
	public void setUSR_ID(String usrID) {
		USR_ID = usrID;
	}

	/**
	 * @return 添付ファイルのパスを取得します。
	 */
	public File getFile() {
		return file;
	}

	/**
	 * 添付ファイルのパスを設定します。
	 * @param file 添付ファイルのパス
	 */
	public void setFile(File file) {
		// Only the path is kept; FILE_DATA is neither read from it nor cleared.
		this.file = file;
	}

	/**
	 * @return ファイルデータを取得します。
	 */
	public Object getFileData() {
		// Reads the same field as getFILE_DATA, so both getter names always agree.
		return getFILE_DATA();
	}

	/**
	 * ファイルデータを設定します。
	 * @param binary ファイルデータ
	 */
	public void setFileData(Object binary) {
		// Writes through setFILE_DATA, so both setter names change one field.
		setFILE_DATA(binary);
	}

	/**
	 * @return ファイルインデックス
	 */
	public int getFileIndex() {
		return fileIndex;
	}

	/**
	 * ファイルインデックス
	 * @param fileIndex ファイルインデックス
	 */
	public void setFileIndex(int fileIndex) {
		// Starts at -1 and stays there until this setter is called.
		this.fileIndex = fileIndex;
	}

	/**
	 * @return テンポラリファイル名
	 */
	public String getServerFileName() {
		return serverFileName;
	}

	/**
	 * テンポラリファイル名
	 * @param serverFileName テンポラリファイル名
	 */
	public void setServerFileName(String serverFileName) {
		// Kept apart from FILE_NAME; setting one does not change the other.
		this.serverFileName = serverFileName;
	}
}
