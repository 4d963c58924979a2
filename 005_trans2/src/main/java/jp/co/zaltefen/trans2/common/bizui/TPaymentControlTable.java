/*
 * Shows payment slips in a checkbox table and passes every query about the rows to a
 * TPaymentControlTableCtrl. setApCtlParameter stores the parameter, builds the columns from it,
 * and only then creates the controller, whose constructor loads the rows at once. Until
 * setApCtlParameter has run, either through the one-argument constructor or directly, ctrl and
 * param stay null and every delegating method fails. Column headers come from word IDs resolved in
 * the login user's language.
 */
package jp.co.zaltefen.trans2.common.bizui;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.ap.entity.AP_CTL;
import jp.co.zaltefen.trans2.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans2.common.bizui.ctrl.TPaymentControlTableCtrl;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * 支払伝票一覧表示機能
 */
public class TPaymentControlTable extends TTable {

	/** 支払伝票テーブル */
	public enum SC_PaymentCtrlTable {
			/** ﾁｪｯｸﾎﾞｯｸｽ */
			CHK_BOX,
			/** 受付Ｎｏ */
			UKE_NO,
			/** 振替日 */
			FURI_DATE,
			/** 支払日 */
			SIHA_DATE,
			/** 支払条件 */
			SIHA_KBN,
			/** Entity */
			ENTITY

	}

	/** 支払伝票Ctrl */
	public TPaymentControlTableCtrl ctrl;

	/** 支払参照区分のﾊﾟﾗﾒｰﾀ */
	public ApCtlParameter param;

	/**
	 * コンストラクタ
	 */
	public TPaymentControlTable() {
		// 何もしない
	}

	/**
	 * コンストラクタ
	 * 
	 * 初期処理。ﾃｰﾌﾞﾙ作成
	 * 
	 * @param param
	 */
	public TPaymentControlTable(ApCtlParameter param) {
		// Builds the columns and controller at once, unlike the empty constructor.
		this.setApCtlParameter(param);
	}

	/**
	 * ﾊﾟﾗﾒｰﾀを渡す
	 * 
	 * @param param
	 */
	public void setApCtlParameter(ApCtlParameter param) {
		this.param = param;

		// 振替日と支払日の表示の大きさを設定
		int furiDateWidth = param.getTableDateDiv() == 0 ? 150 : -1;
		int sihaDateWidth = param.getTableDateDiv() == 1 ? 150 : -1;

		// 支払条件の表示の大きさを設定
		int sihaKbnWidth = param.getShowSihaKbn() ? 150 : -1;

		// Columns are added in SC_PaymentCtrlTable order, which the controller's getRowData
		// follows when it fills each row.
		addColumn(SC_PaymentCtrlTable.CHK_BOX, "", 30, TCheckBox.class);
		addColumn(SC_PaymentCtrlTable.UKE_NO, getWord("C10373"), 150);
		addColumn(SC_PaymentCtrlTable.FURI_DATE, getWord("C10365"), furiDateWidth, SwingConstants.CENTER);
		addColumn(SC_PaymentCtrlTable.SIHA_DATE, getWord("C01098"), sihaDateWidth, SwingConstants.CENTER);
		addColumn(SC_PaymentCtrlTable.SIHA_KBN, getWord("C00682"), sihaKbnWidth, SwingConstants.CENTER);
		addColumn(SC_PaymentCtrlTable.ENTITY, "", -1);

		// Must come after param is stored and the columns exist, because the controller's
		// constructor calls refresh, which reads getParam and adds rows.
		ctrl = new TPaymentControlTableCtrl(this);
	}

	/**
	 * 行のCheckBox選択有無を返す
	 * 
	 * @param comp
	 * @return 選択されている行がある場合true
	 */
	public boolean isSelected(Component comp) {
		return ctrl.isSelected(comp);
	}

	/**
	 * 行のCheckBox選択有無を返す
	 * 
	 * @param comp
	 * @return 一つ選択している場合true
	 */
	public boolean isSelectedOne(Component comp) {
		return ctrl.isSelectedOne(comp);
	}

	/**
	 * 選択された受付番号を取得
	 * 
	 * @return String[] 選択された行の受付番号の配列
	 */
	public String[] getArrUtkCode() {
		// Null when no row is checked.
		return ctrl.getArrUtkCode();
	}

	/**
	 * 受付番号のListを取得
	 * 
	 * @return List 受付番号のList
	 */
	public List getUtkCodeList() {
		return Arrays.asList(ctrl.getArrUtkCode());
	}

	/**
	 * 選択されたデータの支払日のListを取得
	 * 
	 * @return List 支払日のListを返す
	 */
	public List getDenDateList() {
		// Each date is the SIHA_DATE cell text of a checked row.
		return Arrays.asList(ctrl.getArrDenDate());
	}

	/**
	 * 支払データのListを取得
	 * 
	 * @return List 支払データのListを返す
	 */
	public List<AP_CTL> getApCtlList() {
		return ctrl.getApCtlList();
	}

	/**
	 * 再検索
	 */
	public void refresh() {
		ctrl.refresh();
	}

	/**
	 * ApCtlParameterを取得する
	 * 
	 * @return パラメータ
	 */
	public ApCtlParameter getParam() {
		return param;
	}

	/**
	 * メッセージIDより語句を取得(Messageからの取得)
	 * 
	 * @param wordID 語句ID
	 * @return 語句
	 */
	public String getWord(String wordID) {
		return MessageUtil.getWord(getLoginLanguage(), wordID);
	}

	/**
	 * ログイン言語を返す
	 * 
	 * @return String
	 */
	protected String getLoginLanguage() {
		return TClientLoginInfo.getInstance().getUserLanguage();
	}
}
