/*
 * Links an increase/decrease-reason code field to the PcIncDecReasonManager model. Verifying the
 * code looks up the matching record, and a modal dialog lists matches for the user to pick. A
 * search condition holding the company code is built in init and serves as the base for both kinds
 * of search. Dialog searches clone it and narrow it by code and name patterns. Exact-code lookups
 * copy its company and kmk codes. The found or chosen record sits in the inherited entity field,
 * and its code and namek are written into the field's code and name components.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.model.TReferable;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.PcIncDecReasonManager;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.PcIncDecReasonMst;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.PcIncDecReasonSearchCondition;

/**
 * 増減事由マスタ リファレンスコントローラー
 */
public class TPcIncDecReasonReferenceController extends TReferenceController {

	/** 検索条件 */
	protected PcIncDecReasonSearchCondition condition;

	/**
	 * コンストラクター
	 * 
	 * @param field
	 */
	public TPcIncDecReasonReferenceController(TReference field) {
		super(field);
	}

	/**
	 * 初期化
	 */
	@Override
	public void init() {
		super.init();
		// A new condition is created on every init, so a kmk code set on the previous condition is
		// lost. Both searches read this condition, which stays null until init runs.
		initSearchCondition();
	}

	/**
	 * @return TPcIncDecReasonReference
	 */
	public TPcIncDecReasonReference getField() {
		return (TPcIncDecReasonReference) field;
	}

	/**
	 * @return 検索条件
	 */
	protected PcIncDecReasonSearchCondition createSearchCondition() {
		return new PcIncDecReasonSearchCondition();
	}

	public TReferable createEntity() {
		return new PcIncDecReasonMst();
	}

	/**
	 * 検索条件初期化
	 */
	protected void initSearchCondition() {
		condition = createSearchCondition();
		condition.setCompanyCode(getCompanyCode());
	}

	/**
	 * 登録済み増減事由情報の取得
	 * 
	 * @return Entity
	 */
	@Override
	public PcIncDecReasonMst getEntity() {
		return (PcIncDecReasonMst) super.getEntity();
	}

	/**
	 * コードComponent verifyイベント
	 * 
	 * @param comp
	 * @return true:正常遷移。false:以降の制御無し。
	 */
	public boolean code_Verify(JComponent comp) {

		// An empty code clears the entity and the name and still passes, so a blank field is
		// accepted even when checkExist is on.
		if (Util.isNullOrEmpty(getField().getCode())) {
			// 未入力の場合
			entity = null;
			getField().name.setText(null);
			return true;
		}

		// An unchanged code skips the lookup and keeps the current entity. btnSettle_Click pushes
		// the old text after a dialog pick.
		if (!getField().code.isValueChanged()) {
			return true;
		}

		// 入力されたコードに対するデータ情報を取得
		entity = getInputtedEntity();

		// データ取得済みの場合
		if (entity != null) {
			getField().name.setText(getEntity().getNamek());
			return true;
		}

		getField().name.setText(null);

		// 存在チェックありの場合
		if (checkExist) {
			// The existence check only applies to a non-empty code that has changed and has no
			// match. Returning false stops the control that would follow.
			showMessage(getField(), "I00123");

			getField().code.requestFocus();
			getField().code.clearOldText();
			return false;
		}

		return true;
	}

	/**
	 * 参照ボタンクリックイベント
	 */
	public void btn_Click() {

		try {
			// ダイアログの作成
			dialog = createDialog();

			// ダイアログでのイベント処理を追加
			addDialogEvent();

			// With no typed code the table starts empty, so Settle stays disabled until a search
			// fills it.
			if (field.code.isEmpty()) {
				// 入力コードがない場合
				dialog.btnSettle.setEnabled(false);
			} else {
				// 入力コードに一致するデータを検索
				boolean isCheckExist = isCheckExist();
				// checkExist is turned off around the first search so that a typed code with no
				// match does not show I00051 before the dialog opens. The saved flag is restored
				// afterwards.
				setCheckExist(false);
				dialog.code.setText(field.code.getText());
				btnSearch_Click();
				setCheckExist(isCheckExist);
			}

			// ダイアログを表示
			dialog.setModal(true);
			dialog.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 検索ボタンクリックイベント
	 */
	public void btnSearch_Click() {

		try {
			dialog.btnSettle.setEnabled(false);

			// 全明細削除
			dialog.tbl.removeRow();

			// 検索条件作成
			PcIncDecReasonSearchCondition param = getCondition().clone();
			param.setCodeLike(dialog.code.getText()); // コード
			param.setNamesLike(dialog.names.getText()); // 名称

			// データ取得
			List<PcIncDecReasonMst> list = getList(param);

			// データ未取得の場合
			if (list == null || list.isEmpty()) {
				// When nothing is found, Settle stays disabled from the start of the method. The
				// message appears only when the existence check is on.
				if (isCheckExist()) {
					showMessage(dialog, "I00051");
				}
				return;
			}

			for (PcIncDecReasonMst bean : list) {
				// The bean itself goes into the row so that getSelectedEntity can read it back by
				// SC.bean.
				dialog.tbl.addRow(new Object[] { bean, bean.getCode(), bean.getName(), bean.getNamek() });
			}

			dialog.btnSettle.setEnabled(true);
			// The first row is preselected so that Settle works at once.
			dialog.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 決定ボタンクリックイベント
	 */
	public void btnSettle_Click() {

		try {

			// If no row is selected, entity becomes null but the field text is left unchanged. The
			// dialog still closes.
			entity = getSelectedEntity();

			if (entity != null) {
				// コード設定
				getField().code.setText(getEntity().getCode());
				getField().name.setText(getEntity().getNamek());

				// 以前の値を保持
				getField().code.pushOldText();

			}

			// ダイアログを閉じる
			dialog.setVisible(false);
			dialog.dispose();

			getField().code.requestFocus();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 入力されたコードの情報を取得します。
	 * 
	 * @return 増減事由情報
	 */
	protected PcIncDecReasonMst getInputtedEntity() {

		try {
			if (Util.isNullOrEmpty(getField().getCode())) {
				return null;
			}

			// 検索条件作成
			PcIncDecReasonSearchCondition param = new PcIncDecReasonSearchCondition();
			param.setCompanyCode(condition.getCompanyCode()); // 会社コード
			param.setCode(getField().getCode()); // コード
			param.setKmkCode(condition.getKmkCode()); // 科目コード

			List<PcIncDecReasonMst> list = getList(param);

			// 未取得の場合
			if (list == null || list.isEmpty()) {
				return null;
			}

			// If several records match, only the first is used.
			return list.get(0);

		} catch (Exception e) {
			errorHandler(e);
			return null;
		}
	}

	/**
	 * ダイアログで選択されたEntityを取得
	 * 
	 * @return 選択されたEntity
	 */
	protected PcIncDecReasonMst getSelectedEntity() {
		return (PcIncDecReasonMst) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * 検索条件取得
	 * 
	 * @return 検索条件
	 */
	protected PcIncDecReasonSearchCondition getCondition() {
		return condition;
	}

	/**
	 * Entity一覧の取得
	 * 
	 * @param param
	 * @return Entityの一覧
	 */
	@SuppressWarnings("unchecked")
	protected List<PcIncDecReasonMst> getList(PcIncDecReasonSearchCondition param) {

		try {
			// The model is called by class and the method name "get". On failure the error is
			// reported and null is returned, and callers treat null the same as no data.
			List<PcIncDecReasonMst> list = (List<PcIncDecReasonMst>) request(getModelClass(), "get", param);
			return list;
		} catch (Exception ex) {
			errorHandler(ex);
		}

		return null;
	}

	/**
	 * 対応Modelのクラス取得
	 * 
	 * @return 対応Modelのクラス
	 */
	protected Class getModelClass() {
		return PcIncDecReasonManager.class;
	}

	/**
	 * ダイアログのタイトル:C10081
	 * 
	 * @return String
	 */
	public String getDialogCaption() {
		return "C10081";
	}

	/**
	 * テーブルキー名
	 * 
	 * @return String
	 */
	public String getTableKeyName() {
		// Joining the component class name with the user code keeps a separate table key for each
		// field type and each user.
		return getField().getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * Modal表示ボタンの名称:C10081
	 * 
	 * @return String
	 */
	public String getButtonCaption() {
		return "C10081";
	}

	/**
	 * コードの名称:C10084
	 * 
	 * @return String
	 */
	public String getCodeCaption() {
		// 増減事由コード
		return "C10084";
	}

	/**
	 * 名称の名称:C10081
	 * 
	 * @return String
	 */
	public String getNamesCaption() {
		return "C10081";
	}

	/**
	 * clear
	 */
	@Override
	public void clear() {
		super.clear();
		entity = null;
	}

	/**
	 * 増減事由の情報を画面表示する。
	 * 
	 * @param bean 増減事由
	 */
	public void setEntity(PcIncDecReasonMst bean) {
		// A null bean clears the entity and the text through clear instead of being stored.
		if (bean == null) {
			clear();
			return;
		}
		getField().code.setText(bean.getCode());
		getField().name.setText(bean.getNamek());
		this.entity = bean;
	}

	/**
	 * @return entity
	 */
	@Override
	public Object getUnspecifiedEntity() {
		// Builds an unsaved bean only from the current code and name text, without any lookup.
		PcIncDecReasonMst entity_ = new PcIncDecReasonMst();
		entity_.setCode(getField().code.getText());
		entity_.setNamek(getField().name.getText());
		return entity_;
	}
}
