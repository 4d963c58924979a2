/*
 * Controls the purpose reference field. The code is limited to three characters, and lookups send
 * a "get" request to PurposeManager with a condition fixed to the logged-in company. Verification,
 * the search dialog and setEntity each fill the code and name fields and the inherited entity, and
 * the settle button also notifies the registered callback listeners. Lookup failures go to
 * errorHandler and come back as null, which callers treat as no match.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.lm.model.purpose.PurposeManager;
import jp.co.zaltefen.trans2.lm.model.purpose.PurposeSearchCondition;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * 目的の参照 ロジック
 */
public class TPurposeReferenceController extends TReferenceController {

	/** 検索条件 */
	protected PurposeSearchCondition condition;

	/**
	 * コンストラクタ
	 * 
	 * @param field
	 */
	public TPurposeReferenceController(TReference field) {
		super(field);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#init()
	 */
	@Override
	public void init() {
		super.init();
		// The three-character limit is set before the search condition is built.
		field.code.setMaxLength(3);
		initSearchCondition();
	}

	/**
	 * 目的検索条件の生成
	 * 
	 * @return 条件
	 */
	protected PurposeSearchCondition createSearchCondition() {
		return new PurposeSearchCondition();
	}

	/**
	 * 抽出条件の設定
	 */
	protected void initSearchCondition() {

		condition = createSearchCondition();
		condition.setCompanyCode(TLoginInfo.getCompany().getCode());

	}

	/**
	 * コード入力の検証
	 * 
	 * @param e
	 * @return true:検証OK
	 */
	public boolean code_Verify(JComponent e) {

		// A blank code is accepted and clears the entity and the name.
		if (Util.isNullOrEmpty(field.getCode())) {
			entity = null;
			field.name.setText(null);
			return true;
		}

		// Every verification runs the lookup again, and on a match the name field is filled from
		// the entity.
		entity = getInputtedEntity();
		if (entity != null) {
			field.name.setText(getEntity().getNames());
			return true;
		}

		field.name.setText(null);

		// When checkExist is set, an unknown code shows a message, keeps the focus and clears the
		// old text. Otherwise an empty name is accepted.
		if (checkExist) {
			// エラーメッセージを表示する
			showMessage(field, "I00123");
			field.code.requestFocus();
			field.code.clearOldText();
			return false;
		}

		return true;
	}

	/**
	 * 検索ボタン押下
	 */
	public void btnSearch_Click() {
		try {
			dialog.btnSettle.setEnabled(false);
			dialog.tbl.removeRow();

			// The clone keeps the company code while the code, name and namek patterns from the
			// dialog are added to the copy only.
			PurposeSearchCondition condition_ = getCondition().clone();

			condition_.setCodeLike(dialog.code.getText());
			condition_.setNamesLike(dialog.names.getText());
			condition_.setNamekLike(dialog.namek.getText());

			List<Purpose> list = getList(condition_);
			if (list == null || list.isEmpty()) {
				this.showMessage(dialog, "I00051");
				return;
			}

			for (Purpose bean : list) {
				// Each row carries the bean first, then code, names and namek.
				dialog.tbl.addRow(new Object[] { bean, bean.getCode(), bean.getNames(), bean.getNamek() });
			}

			dialog.btnSettle.setEnabled(true);
			dialog.tbl.setRowSelectionInterval(0, 0);
		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 確定ボタン押下
	 */
	public void btnSettle_Click() {
		try {
			entity = getSelectedEntity();

			// The code, name and old text are updated only when a row was chosen.
			if (entity != null) {
				field.code.setText(getEntity().getCode());
				field.name.setText(getEntity().getNames());

				field.code.pushOldText();
			}

			dialog.setVisible(false);
			dialog.dispose();
			field.code.requestFocus();

			// Listeners run after the dialog closes. Each gets after(), after(boolean) and
			// afterVerify(boolean), where the flag tells whether a row was chosen; a null or empty
			// list is skipped.
			if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
				for (TCallBackListener listener : callBackListenerList) {
					listener.after();
					listener.after(entity != null);
					listener.afterVerify(entity != null);

				}
			}
		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 使用Modelクラスを取得する
	 * 
	 * @return 使用Modelクラス
	 */
	@SuppressWarnings("unchecked")
	protected Class getModelClass() {
		return PurposeManager.class;
	}

	/**
	 * @return 検索条件
	 */
	protected PurposeSearchCondition getSearchCondition() {
		return condition;
	}

	/**
	 * 入力されたCode,Nameが指す参照マスタを取得
	 * 
	 * @return マスタ
	 */
	protected Purpose getInputtedEntity() {
		try {
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}

			// The clone keeps the company code. Ranges and patterns are cleared so that only the
			// exact code filters the search, and the first match is returned.
			PurposeSearchCondition searchCondition = condition.clone();

			// ID指定
			searchCondition.setCode(field.getCode());

			searchCondition.setCodeFrom(null);
			searchCondition.setCodeTo(null);
			searchCondition.setCodeLike(null);
			searchCondition.setNamesLike(null);
			searchCondition.setNamekLike(null);

			List<Purpose> list = getList(searchCondition);

			if (list == null || list.isEmpty()) {
				return null;
			}

			return list.get(0);
		} catch (Exception ex) {
			errorHandler(ex);
			return null;
		}
	}

	/**
	 * 検索条件に従ってリスト取得.
	 * 
	 * @param condition リクエストパラメータ
	 * @return 対象リスト
	 */
	protected List<Purpose> getList(PurposeSearchCondition condition) {
		try {
			List<Purpose> list = (List<Purpose>) request(getModelClass(), "get", new Object[] { condition });
			return list;
		} catch (Exception ex) {
			errorHandler(ex);
			return null;
		}
	}

	/**
	 * @return condition
	 */
	public PurposeSearchCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition
	 */
	public void setCondition(PurposeSearchCondition condition) {
		this.condition = condition;
	}

	/**
	 * 選択されたマスタを取得
	 * 
	 * @return マスタ
	 */
	protected Purpose getSelectedEntity() {
		return (Purpose) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * ダイアログに表示するメッセージIDを返す
	 * 
	 * @return ダイアログのタイトルID
	 */
	public String getDialogCaption() {
		return "C00533";
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans2.common.gui.TReferenceController#getTableKeyName()
	 */
	@Override
	public String getTableKeyName() {
		// The key is the field's simple class name followed by the user code, so each user gets a
		// separate key.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * ボタンのキャプションIDを返す
	 * 
	 * @return キャプションID
	 */
	public String getButtonCaption() {
		return "C00533";
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getEntity()
	 */
	@Override
	public Purpose getEntity() {
		// Casts the inherited entity, which the methods of this class only ever set from Purpose
		// values or null.
		return (Purpose) super.getEntity();
	}

	/**
	 * エンティティをセットする
	 * 
	 * @param useRefer エンティティ
	 */
	public void setEntity(Purpose useRefer) {
		// Null clears the field; otherwise the code, name and entity are set together.
		if (useRefer == null) {
			clear();
			return;
		}
		field.code.setText(useRefer.getCode());
		field.name.setText(useRefer.getNames());
		entity = useRefer;
	}

	/**
	 * 参照マスタをリロードします。
	 */
	public void refleshEntity() {
		// Unlike setEntity, this replaces only the entity and leaves the name text unchanged on a
		// match.
		Purpose bean = getInputtedEntity();
		if (bean == null) {
			clear();
		} else {
			entity = bean;
		}
	}

	/**
	 * 未選択データを生成します。
	 * 
	 * @return 未設定データ
	 */
	public Object getUnspecifiedEntity() {
		// Built from whatever text the fields hold, even when no matching entity exists.
		Purpose entity_ = new Purpose();
		entity_.setCode(field.code.getText());
		entity_.setNames(field.name.getText());
		return entity_;
	}

	/**
	 * エンティティを生成する
	 * 
	 * @return エンティティ
	 */
	public TReferable createEntity() {
		return new Purpose();
	}

}
