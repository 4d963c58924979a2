package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 別システムデータエラーエンティティ
 */
public class PC_ERR_DAT extends TransferBase {

	/** テーブル名 */
	public static final String TABLE = "PC_ERR_DAT";

	/** 会社コード */
	private String kAI_CODE = "";

	/** 部門コード */
	private String dEP_CODE = "";

	/** 部門略称 */
	private String dEP_NAME_S = "";

	/** 受入日 */
	private Date uKE_DATE;

	/** シーケンス */
	private int sEQ = 0;

	/** 伝票番号 */
	private String dEN_NO;

	/** エラーメッセージ */
	private String eRR_TXT;

	/** 入力日 */
	private Date iNP_DATE;

	/** 更新日 */
	private Date uPD_DATE;

	/** プログラムID */
	private String pRG_ID;

	/** ユーザーID */
	private String uSR_ID;

	/** 単語リスト */
	private String[] wordList = null;

	/**	メインメッセージ */
	private String mainMsg = "";

	/**	追加メッセージ */
	private String addMsg = "";

	/**
	 * @return addMsg
	 */
	public String getAddMsg() {
		return addMsg;
	}

	/**
	 * @return mainMsg
	 */
	public String getMainMsg() {
		return mainMsg;
	}

	/**
	 * @return メッセージの単語リスト
	 */
	public Object[] getWordList() {
		// Returns the array itself: null until setErrMsg has run, and empty after it if no words
		// were found.
		return wordList;
	}

	/**
	 * メッセージ出力を作成する
	 */
	public void setErrMsg() {
		// Reset first so a repeated call keeps nothing from an earlier message.
		mainMsg = "";
		addMsg = "";
		wordList = new String[] {};

		String[] msgArr = null;
		// eRR_TXT must be non-null, or this throws NullPointerException. split drops trailing
		// empty pieces, so "M/x/" splits into two parts, not three.
		msgArr = eRR_TXT.split("/");// 「/」分割

		// メッセージおよびメッセージ単語を取得
		mainMsg = msgArr[0];

		// 末尾要素が6桁または数字のみなら単語、それ以外は追加メッセージとして扱う
		switch (msgArr.length) {
			// Only 2 to 6 parts are handled. With no "/" the whole text becomes mainMsg. With more
			// than five separators wordList stays empty and addMsg stays blank, so the extra parts
			// are lost.
			case 2:// 区切りが1つだけの場合
				wordList = new String[] { msgArr[1] };
				break;
			case 3:// 区切りが2つの場合
				// The six-character test checks length only, so any six characters, letters
				// included, count as a word. Examples: "M/x/12" gives words [x, 12]; "M/x/abc"
				// gives words [x] and addMsg "abc".
				if (msgArr[2].length() == 6 || msgArr[2].matches("[0-9]+")) {
					wordList = new String[] { msgArr[1], msgArr[2] };
				} else {
					wordList = new String[] { msgArr[1] };
					addMsg = msgArr[2];
				}
				break;
			case 4:// 区切りが3つの場合
				if (msgArr[3].length() == 6 || msgArr[3].matches("[0-9]+")) {
					wordList = new String[] { msgArr[1], msgArr[2], msgArr[3] };
				} else {
					wordList = new String[] { msgArr[1], msgArr[2] };
					addMsg = msgArr[3];
				}
				break;
			case 5:// 区切りが4つの場合
				if (msgArr[4].length() == 6 || msgArr[4].matches("[0-9]+")) {
					wordList = new String[] { msgArr[1], msgArr[2], msgArr[3], msgArr[4] };
				} else {
					wordList = new String[] { msgArr[1], msgArr[2], msgArr[3] };
					addMsg = msgArr[4];
				}
				break;
			case 6:// 区切りが5つの場合
				if (msgArr[5].length() == 6 || msgArr[5].matches("[0-9]+")) {
					wordList = new String[] { msgArr[1], msgArr[2], msgArr[3], msgArr[4], msgArr[5] };
				} else {
					wordList = new String[] { msgArr[1], msgArr[2], msgArr[3], msgArr[4] };
					addMsg = msgArr[5];
				}
				break;
		}

	}

	/**
	 * 伝票番号を取得する
	 * 
	 * @return 伝票番号
	 */
	public String getDEN_NO() {
		return dEN_NO;
	}

	/**
	 * 伝票番号を設定する
	 * 
	 * @param den_no
	 */
	public void setDEN_NO(String den_no) {
		dEN_NO = den_no;
	}

	/**
	 * 部門codeを取得する
	 * 
	 * @return 部門code
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * 部門codeを設定する
	 * 
	 * @param dep_code
	 */
	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}

	/**
	 * エラーメッセージを取得する
	 * 
	 * @return エラーメッセージ
	 */
	public String getERR_TXT() {
		return eRR_TXT;
	}

	/**
	 * エラーメッセージを設定する
	 * 
	 * @param err_txt
	 */
	public void setERR_TXT(String err_txt) {
		eRR_TXT = err_txt;
	}

	/**
	 * 入力日を取得する
	 * 
	 * @return 入力日
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * 入力日を設定する
	 * 
	 * @param inp_date
	 */
	public void setINP_DATE(Date inp_date) {
		iNP_DATE = inp_date;
	}

	/**
	 * 会社コードを取得する
	 * 
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * 会社コードを設定する
	 * 
	 * @param kai_code
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * プログラムIDを取得する
	 * 
	 * @return プログラムID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * プログラムIDを設定する
	 * 
	 * @param prg_id
	 */
	public void setPRG_ID(String prg_id) {
		pRG_ID = prg_id;
	}

	/**
	 * SEQを取得する
	 * 
	 * @return SEQ
	 */
	public int getSEQ() {
		return sEQ;
	}

	/**
	 * SEQを設定する
	 * 
	 * @param seq
	 */
	public void setSEQ(int seq) {
		sEQ = seq;
	}

	/**
	 * 受入日を取得する
	 * 
	 * @return 受入日
	 */
	public Date getUKE_DATE() {
		return uKE_DATE;
	}

	/**
	 * 受入日を設定する
	 * 
	 * @param uke_date
	 */
	public void setUKE_DATE(Date uke_date) {
		uKE_DATE = uke_date;
	}

	/**
	 * 更新日を取得する
	 * 
	 * @return 更新日
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * 更新日を設定する
	 * 
	 * @param upd_date
	 */
	public void setUPD_DATE(Date upd_date) {
		uPD_DATE = upd_date;
	}

	/**
	 * ユーザーIDを取得する
	 * 
	 * @return ユーザーID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * ユーザーIDを設定する
	 * 
	 * @param usr_id
	 */
	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}

	/**
	 * @return depNameS
	 */
	public String getDEP_NAME_S() {
		return dEP_NAME_S;
	}

	/**
	 * @param depNameS
	 */
	public void setDEP_NAME_S(String depNameS) {
		dEP_NAME_S = depNameS;
	}

}
