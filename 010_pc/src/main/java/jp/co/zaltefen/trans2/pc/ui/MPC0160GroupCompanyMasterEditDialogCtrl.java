/*
 * Runs a modal edit dialog for one group-company record: the constructor builds the dialog, wires
 * the consolidated-customer lookup and fills or locks the three segment combo boxes, then the
 * caller may load a record with setValues and shows it with show. When the dialog's register
 * action ends in disposeDialog, checkDialog validates the inputs and, for a new record, asks the
 * group-company servlet through checkCode whether the code already exists. If validation fails,
 * isSettle is reset and the dialog stays open. Afterwards the caller reads isSettle and, if it is
 * true, collects the inputs as a key-value map from getDataList.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.common.REFAdapter;
import jp.co.zaltefen.trans.master.common.REFDialogCtrl;
import jp.co.zaltefen.trans.master.ui.PanelAndDialogCtrlBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * グループ会社マスターダイアログのクラスです。
 */
public class MPC0160GroupCompanyMasterEditDialogCtrl extends PanelAndDialogCtrlBase {

	/** ダイアログ */
	private MPC0160GroupCompanyMasterEditDialog dialog;

	/** サーブレット名 */
	private static final String TARGET_REF_SERVLET1 = "MPC0160GroupCompanyMasterServlet";

	/**
	 * Servlet behind the consolidated-customer reference lookup built in init; the group-company
	 * servlet above is used only by checkCode.
	 */
	private static final String TARGET_REF_SERVLET = "MPC0080ConsolidatedCustomerMasterServlet";

	/** true: 更新 */
	private boolean isUpdate = false;

	boolean isCheck = false;

	/**
	 * Read once, when the class is loaded, from the login info, so every instance sends the same
	 * company code in checkCode.
	 */
	private static final String KAICODE;

	/** セグメント区分 */
	private Map<String, String> SegmentDivision;

	static {
		// Runs once per class load, before any constructor.
		KAICODE = TClientLoginInfo.getInstance().getCompanyCode();
	}

	/**
	 * コンストラクタ
	 *
	 * @param parent
	 * @param strTitleID
	 * @param strKnrKbn1 1:セグメント区分1を選択可、0:選択不可
	 * @param strKnrKbn2 1:セグメント区分2を選択可、0:選択不可
	 * @param strKnrKbn3 1:セグメント区分3を選択可、0:選択不可
	 */
	MPC0160GroupCompanyMasterEditDialogCtrl(Frame parent, String strTitleID, String strKnrKbn1, String strKnrKbn2, String strKnrKbn3) {
		super();

		// The dialog gets this controller so its buttons can call back into it, for example into
		// disposeDialog.
		dialog = new MPC0160GroupCompanyMasterEditDialog(parent, true, this, strTitleID);
		dialog.setSize(780, 355);
		dialog.setLangMessageID(strTitleID);

		// init needs the dialog created above, because the lookup is bound to its customer-code
		// field.
		init();

		dialog.addWindowListener(new WindowAdapter() {

			// Closing from the title bar counts as a cancel: isSettle is cleared so the caller
			// does not read the inputs.
			public void windowClosing(WindowEvent ev) {
				// 登録ボタンを押下しないと値はセットされない
				dialog.isSettle = false;
				// ウィンドウを閉じる
				dialog.setVisible(false);
			}
		});

		// LinkedHashMap keeps insertion order, so the combo boxes list keys "0" to "8" in this
		// order; the stored value is the key, and the label is the looked-up word.
		SegmentDivision = new LinkedHashMap<String, String>(); // セグメント区分
		SegmentDivision.put("0", getWord("C00282"));
		SegmentDivision.put("1", getWord("C00467"));
		SegmentDivision.put("2", getWord("C00408"));
		SegmentDivision.put("3", getWord("C01025") + getWord("C00127"));
		SegmentDivision.put("4", getWord("C01027") + getWord("C00127"));
		SegmentDivision.put("5", getWord("C01029") + getWord("C00127"));
		SegmentDivision.put("6", getWord("C01031") + getWord("C00127"));
		SegmentDivision.put("7", getWord("C01033") + getWord("C00127"));
		SegmentDivision.put("8", getWord("C01035") + getWord("C00127"));

		// A null flag throws on equals; a flag other than "0" or "1" leaves the combo neither
		// filled nor disabled.
		if (strKnrKbn1.equals("1")) {
			fillItemsToComboBox(dialog.ctrlSegmentDivision1.getComboBox(), SegmentDivision, false);
		}
		if (strKnrKbn2.equals("1")) {
			fillItemsToComboBox(dialog.ctrlSegmentDivision2.getComboBox(), SegmentDivision, false);
		}
		if (strKnrKbn3.equals("1")) {
			fillItemsToComboBox(dialog.ctrlSegmentDivision3.getComboBox(), SegmentDivision, false);
		}

		// A disabled segment control makes getDataList send "0" for that segment regardless of its
		// selection.
		if (strKnrKbn1.equals("0")) {
			dialog.ctrlSegmentDivision1.setEnabled(false);
			dialog.ctrlSegmentDivision1.setEditable(false);
		}

		if (strKnrKbn2.equals("0")) {
			dialog.ctrlSegmentDivision2.setEnabled(false);
			dialog.ctrlSegmentDivision2.setEditable(false);
		}

		if (strKnrKbn3.equals("0")) {
			dialog.ctrlSegmentDivision3.setEnabled(false);
			dialog.ctrlSegmentDivision3.setEditable(false);
		}

		dialog.ctrlConsolidatedCompanyCode.btn.requestFocus();
	}

	/**
	 * 各部品の初期化を行う
	 */
	void init() {

		// The reference dialog title is the concatenation of two trimmed words in the user's
		// language.
		String langCode = TClientLoginInfo.getInstance().getUserLanguage();
		// 参照ダイアログのタイトル
		String strName = MessageUtil.getWord(langCode, "C10075").trim();
		String strMasterName = MessageUtil.getWord(langCode, "C00500").trim();

		String strID = strName + strMasterName;

		// 連結得意先
		final REFDialogCtrl refCustomer = new REFDialogCtrl(dialog.ctrlConsolidatedCustomerCode, dialog.getParentDialog());
		refCustomer.setTargetServlet(TARGET_REF_SERVLET);
		refCustomer.setTitleID(strID);
		refCustomer.setColumnLabels("C10076", "C10079", "C10078");
		refCustomer.setShowsMsgOnError(false);
		refCustomer.setREFListener(new REFAdapter() {
			// Adds the login company code and a fixed kind filter to every lookup request,
			// narrowing the candidate customers.
			public Map primaryKeysAppending() {
				Map condition = new HashMap();
				// 会社コード
				condition.put("kaiCode", getLoginUserCompanyCode());
				condition.put("kind", "NotGroupForeignCompany");
				return condition;
			}
		});

		// Runs when focus leaves the customer-code field and decides whether focus may move on.
		dialog.ctrlConsolidatedCustomerCode.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent input) {

				// Refreshes the name notice from the entered code; an empty notice afterwards
				// means the lookup found no match.
				refCustomer.refreshName();

				// Example: code "X1" entered but no name found, so the warning shows and false
				// keeps focus in the field; an empty code passes.
				if (!Util.isNullOrEmpty(dialog.ctrlConsolidatedCustomerCode.getValue().trim())
					&& Util.isNullOrEmpty(dialog.ctrlConsolidatedCustomerCode.getNotice().getText().trim())) {
					showMessage(dialog, "W00081", dialog.ctrlConsolidatedCustomerCode.getValue());

					// 前回入力されたテキストの状態を解除し、新しい入力に対してエラーチェックを行う
					dialog.ctrlConsolidatedCustomerCode.getField().clearOldText();
					// Clearing the remembered text makes the next commit re-check even if the user
					// types the same value again.
					dialog.ctrlConsolidatedCustomerCode.getField().requestFocus();
					return false;
				}

				return true;
			}

		});

	}

	/**
	 * 画面表示
	 */
	void show() {
		dialog.setVisible(true);
	}

	/**
	 * ダイアログを終了する
	 */
	void disposeDialog() {

		// isSettle is true only when the register action was taken; a failed check resets it so
		// the dialog stays open for correction.
		if (dialog.isSettle) {
			// ダイアログのチェック処理
			if (checkDialog()) {
				dialog.setVisible(false);
			} else {
				dialog.isSettle = false;
			}

		} else {
			dialog.setVisible(false);
		}

	}

	/**
	 * 現在入力されたデータで登録ボタンを押下したか
	 *
	 * @return true:登録ボタンが押下された
	 */
	boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * 画面のチェックを行う
	 *
	 * @return true:チェックOK
	 */
	boolean checkDialog() {

		// グループ会社コード
		if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCompanyCode.code.getValue())) {
			// Checks run top to bottom and stop at the first failure, showing one message and
			// focusing that field.
			super.showMessage(dialog, "I00002", "C10058");
			dialog.ctrlConsolidatedCompanyCode.code.requestFocus();
			return false;
		}

		// グループ会社名称
		if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCompanyName.getValue())) {
			super.showMessage(dialog, "I00002", "C10063");
			dialog.ctrlConsolidatedCompanyName.requestTextFocus();
			return false;
		}

		// グループ会社略称名称
		if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCompanyAbbreviationName.getValue())) {
			super.showMessage(dialog, "I00002", "C10062");
			dialog.ctrlConsolidatedCompanyAbbreviationName.requestTextFocus();
			return false;
		}

		// グループ会社名称カナ
		if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCompanyNameForSearch.getValue())) {
			super.showMessage(dialog, "I00002", "C10061");
			dialog.ctrlConsolidatedCompanyNameForSearch.requestTextFocus();
			return false;
		}

		// 入力区分が実会社の場合のみチェックを行う
		if (dialog.rdoRealExistence.isSelected()) {
			// 連結得意先コード
			if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCustomerCode.getValue())) {
				super.showMessage(dialog, "I00002", "C10076");
				dialog.ctrlConsolidatedCustomerCode.requestTextFocus();
				return false;
			}
		} else {
			dialog.ctrlConsolidatedCustomerCode.setEnabled(false);
			dialog.ctrlConsolidatedCustomerCode.setEditable(false);
		}

		// グループ会社名の有効期間 開始
		if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
			super.showMessage(dialog, "W00034", "C00055");
			dialog.dtBeginDate.requestTextFocus();
			return false;
		}

		// グループ会社名の有効期間 終了
		if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
			super.showMessage(dialog, "W00034", "C00261");
			dialog.dtEndDate.requestTextFocus();
			return false;
		}

		// グループ会社名の有効期間チェック
		if (!Util.isNullOrEmpty(dialog.dtBeginDate.getValue()) && !Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
			// 開始>終了の場合
			if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
				super.showMessage(dialog, "W00035", "");
				dialog.dtBeginDate.requestTextFocus();
				return false;
			}
		}

		// 新規登録の場合コードの重複をチェックする
		if (dialog.ctrlConsolidatedCompanyCode.isEnabled() && !isUpdate) {
			// checkCode also returns true on a failed request or exception, so a server error
			// blocks registration too.
			if (checkCode(dialog.ctrlConsolidatedCompanyCode.getCode())) {
				showMessage(dialog, "W00005", "C10058");
				dialog.ctrlConsolidatedCompanyCode.code.requestFocus();
				return false;
			}
		}

		return true;
	}

	/**
	 * @return ダイアログに入力された値
	 */
	Map getDataList() {
		// TreeMap sorts the keys; the caller looks values up by name, so order carries no meaning.
		Map<String, Object> map = new TreeMap<String, Object>();
		// グループ会社コード
		map.put("depCode", dialog.ctrlConsolidatedCompanyCode.getCode());
		// グループ会社名称
		map.put("depName", dialog.ctrlConsolidatedCompanyName.getValue());
		// グループ会社略称
		map.put("depNameS", dialog.ctrlConsolidatedCompanyAbbreviationName.getValue());
		// グループ会社名称カナ
		map.put("depNameK", dialog.ctrlConsolidatedCompanyNameForSearch.getValue());

		// If neither radio in a group is selected, the corresponding key is absent from the map.
		if (dialog.rdoRealExistence.isSelected()) {
			map.put("depKbn", "0"); // 実会社
		}

		if (dialog.rdoSummary.isSelected()) {
			map.put("depKbn", "1"); // 集計会社
		}

		if (dialog.rdoGL.isSelected()) {
			map.put("inpKbn", "0"); // GL
		}

		if (dialog.rdoCSV.isSelected()) {
			map.put("inpKbn", "1"); // CSV
		}

		if (!dialog.ctrlSegmentDivision1.isEnabled()) {
			map.put("hsnSgmKbn1", "0");
		} else {
			// セグメント区分1
			map.put("hsnSgmKbn1", getComboBoxSelectedValue(dialog.ctrlSegmentDivision1.getComboBox()));
		}

		if (!dialog.ctrlSegmentDivision2.isEnabled()) {
			map.put("hsnSgmKbn2", "0");
		} else {
			// セグメント区分2
			map.put("hsnSgmKbn2", getComboBoxSelectedValue(dialog.ctrlSegmentDivision2.getComboBox()));
		}

		if (!dialog.ctrlSegmentDivision3.isEnabled()) {
			map.put("hsnSgmKbn3", "0");
		} else {
			// セグメント区分3
			map.put("hsnSgmKbn3", getComboBoxSelectedValue(dialog.ctrlSegmentDivision3.getComboBox()));
		}

		// 連結得意先コード
		map.put("pcTriCode", dialog.ctrlConsolidatedCustomerCode.getValue());
		// 連結得意先名称
		map.put("pcTriName", dialog.ctrlConsolidatedCustomerCode.getNotice().getValue());
		// グループ会社名の有効期間 開始
		map.put("strDate", dialog.dtBeginDate.getValue());
		// グループ会社名の有効期間 終了
		map.put("endDate", dialog.dtEndDate.getValue());

		return map;
	}

	/**
	 * 画面にデータをセットする
	 *
	 * @param map 選択対象
	 */
	void setValues(Map map) {
		// グループ会社コード
		Company company = new Company();
		// The map must hold non-null String values for depKbn and inpKbn, and Date values for the
		// two dates, or the casts and equals calls throw.
		company.setCode((String) map.get("depCode"));
		dialog.ctrlConsolidatedCompanyCode.setEntity(company);
		// グループ会社名称
		dialog.ctrlConsolidatedCompanyName.setValue((String) map.get("depName"));
		// グループ会社略称
		dialog.ctrlConsolidatedCompanyAbbreviationName.setValue((String) map.get("depNameS"));
		// グループ会社名称カナ
		dialog.ctrlConsolidatedCompanyNameForSearch.setValue((String) map.get("depNameK"));

		// 実会社
		dialog.rdoRealExistence.setSelected(((String) map.get("depKbn")).equals("0"));

		// セグメント区分1
		setComboBoxSelectedItem(dialog.ctrlSegmentDivision1.getComboBox(), (String) map.get("hsnSgmKbn1"));
		// セグメント区分2
		setComboBoxSelectedItem(dialog.ctrlSegmentDivision2.getComboBox(), (String) map.get("hsnSgmKbn2"));
		// セグメント区分3
		setComboBoxSelectedItem(dialog.ctrlSegmentDivision3.getComboBox(), (String) map.get("hsnSgmKbn3"));

		// 連結得意先コード
		dialog.ctrlConsolidatedCustomerCode.setValue((String)map.get("pcTriCode"));
		// 連結得意先名称
		dialog.ctrlConsolidatedCustomerCode.getNotice().setValue(map.get("pcTriName"));

		// GL
		dialog.rdoGL.setSelected(((String) map.get("inpKbn")).equals("0"));

		// CSV
		dialog.rdoCSV.setSelected(((String) map.get("inpKbn")).equals("1"));

		// グループ会社名の有効期間 開始
		dialog.dtBeginDate.setValue((Date) map.get("strDate"));
		// グループ会社名の有効期間 終了
		dialog.dtEndDate.setValue((Date) map.get("endDate"));

		// A missing flag gives false, because equals is called on the literal.
		isUpdate = "update".equals(map.get("flag"));

		// 更新の場合、コードを変更不可にする。
		dialog.ctrlConsolidatedCompanyCode.btn.setEnabled(!isUpdate);

		// In update mode the code field and its button are disabled and focus starts at the name;
		// in new mode both are enabled.
		if (isUpdate) {
			dialog.ctrlConsolidatedCompanyName.getField().requestFocus();
			dialog.ctrlConsolidatedCompanyCode.code.setEnabled(false);
		} else {
			dialog.ctrlConsolidatedCompanyCode.btn.requestFocus();
			dialog.ctrlConsolidatedCompanyCode.code.setEnabled(true);
		}

		// 実会社のデータを入力の場合の処理
		if (dialog.rdoRealExistence.isSelected()) {
			// At this point rdoSummary has not yet been set from the map, so only the real-company
			// branch of setConsolidatedCustomer reflects the loaded data.
			setConsolidatedCustomer();
		}

		// 集計会社のデータを入力の場合の処理
		dialog.rdoSummary.setSelected(((String) map.get("depKbn")).equals("1"));
		// Selecting summary clears the customer code and name just loaded from the map and locks
		// the field.
		if (dialog.rdoSummary.isSelected()) {
			setConsolidatedCustomer();
		}
	}

	/**
	 * 存在有無のチェック
	 *
	 * @param strCode
	 * @return true:存在する
	 */
	boolean checkCode(String strCode) {

		try {
			// The request carries three values: the check mode, the login company code and the
			// trimmed candidate code.
			addSendValues("flag", "checkcode");
			super.addSendValues("kaiCode", KAICODE);
			super.addSendValues("depCode", strCode.trim());

			// A failed request is reported and treated as "exists", so the caller refuses the
			// code.
			if (!request(TARGET_REF_SERVLET1)) {
				errorHandler(dialog);
				return true;
			}

			List result = (List) super.getResultList();

			// Any returned row means the code is already used for this company.
			if (result.size() > 0) {
				return true;
			}

			return false;

		} catch (Exception e) {
			// Any exception, including a null strCode failing on trim, lands here and also yields
			// true.
			errorHandler(dialog.getParentFrame(), e, "E00009");
			return true;
		}
	}

	/**
	 * 集計会社のデータを入力の場合のコントロールを制御
	 */
	void setConsolidatedCustomer() {
		// 実会社のデータを入力の場合の処理
		if (dialog.rdoRealExistence.isSelected()) {
			// Real company: the customer code is editable and its lookup button usable.
			dialog.ctrlConsolidatedCustomerCode.setEnabled(true);
			dialog.ctrlConsolidatedCustomerCode.setEditable(true);
			dialog.ctrlConsolidatedCustomerCode.setButtonEnabled(true);
		}

		// 集計会社のデータを入力の場合の処理
		if (dialog.rdoSummary.isSelected()) {
			// 連結得意先
			dialog.ctrlConsolidatedCustomerCode.setValue("");
			// Summary company: the customer code and name are emptied, the field stays enabled but
			// not editable, and the lookup button is disabled.
			dialog.ctrlConsolidatedCustomerCode.setNoticeValue("");
			dialog.ctrlConsolidatedCustomerCode.setEnabled(true);
			dialog.ctrlConsolidatedCustomerCode.setEditable(false);
			dialog.ctrlConsolidatedCustomerCode.setButtonEnabled(false);
		}
	}

}
