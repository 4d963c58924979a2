/*
 * Controls a single oil type reference: it checks a typed code against the server, runs the search
 * dialog and writes the chosen OilType's code and names back into the field. Every lookup goes
 * through getList, which sends the company-scoped condition, or a clone narrowed by code or by
 * dialog filters, to OilTypeManager's get. The inherited entity field holds the current match;
 * code_Verify, btnSettle_Click, setEntity and refleshEntity update it. When the company's slip
 * term check is on, a match outside the condition's valid term is accepted only after the user
 * confirms.
 */
package jp.co.zaltefen.trans2.bm.model.ui;

import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilTypeManager;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilTypeSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * 油種参照のコントローラークラス
 */
public class BMOilTypeReferenceController extends TReferenceController {

	/** 油種検索条件 */
	protected OilTypeSearchCondition condition;

	/**
	 * コンストラクター
	 * 
	 * @param field
	 */
	public BMOilTypeReferenceController(TReference field) {
		super(field);
	}

	/**
	 * 初期化
	 */
	@Override
	public void init() {

		super.init();

		initSearchCondition();

	}

	/**
	 * 油種検索条件を作成。<br>
	 * 
	 * @return 油種検索条件
	 */
	protected OilTypeSearchCondition createSearchCondition() {
		return new OilTypeSearchCondition();
	}

	/**
	 * 油種検索条件を初期化。
	 */
	protected void initSearchCondition() {

		// 油種検索条件を作成
		condition = createSearchCondition();
		// Limits searches to the logged-in company's data.
		condition.setCompanyCode(TLoginInfo.getCompany().getCode());
	}

	/**
	 * @param comp
	 * @return 存在可否
	 */
	public boolean code_Verify(JComponent comp) {

		// Codeが未入力の場合、ラベルをクリアする
		if (Util.isNullOrEmpty(field.getCode())) {
			// 初期化
			entity = null;
			// A blank code counts as valid: it drops the entity and clears the name label.
			field.name.setText(null);
			return true;
		}

		// 入力されたCodeで、検索。OKの場合は、コードとラベルの合併文字列をラベルに表示する。
		entity = getInputtedEntity();
		if (entity != null) {

			// The code is rejected only when the term check applies and the user declines the
			// confirmation.
			if (!isInValidTerm()) {
				return false;
			}

			// The code text is rewritten from the entity, so the field shows the code as the
			// server stores it.
			field.code.setText(getEntity().getOilType());
			field.name.setText(getEntity().getOilTypeNames());
			return true;

		} else {
			field.name.setText(null);
			// For an unknown code the name is always cleared; with checkExist the code is rejected
			// with message I00123 and the old text cleared, otherwise it passes with entity left
			// null.
			if (checkExist) {
				// 該当するデータが存在しません。
				showMessage(field, "I00123");
				field.code.requestFocus();
				// Invalid
				field.code.clearOldText();
				return false;
			} else {
				// Valid
				return true;
			}
		}
	}

	/**
	 * @return trueの場合Valid
	 */
	protected boolean isInValidTerm() {
		// 入力チェック
		if (getCompany().getAccountConfig().isSlipTermCheck()) {
			// Returns false only when the term check is on, the condition has a valid term, the
			// entity's date range excludes it and the user declines; every other case returns
			// true.
			Date validTerm = condition.getValidTerm();
			if (validTerm != null) {
				Date from = getEntity().getDateFrom();
				Date to = getEntity().getDateTo();
				// A null start or end date never puts the entity out of term; each non-null bound
				// is compared with the valid term through Util.isSmallerThenByYMD.
				if ((from != null && !Util.isSmallerThenByYMD(from, validTerm))
					|| (to != null && !Util.isSmallerThenByYMD(validTerm, to))) {
					// 適用開始日時よりも入力対象日時が過去か、適用終了日時よりも未来です。 \r\n{0}を入力しますか？
					if (!showConfirmMessage("Q00025", getEntity().getOilType())) {
						// Invalid
						field.code.requestFocus();
						// Invalid
						field.code.clearOldText();
						return false;
					}
					// If the user confirms, focus still returns to the code field and the entity
					// is accepted.
					field.code.requestFocus();
				}
			}
		}
		return true;
	}

	/**
	 * 一覧検索ボタン押下処理<br>
	 */
	@Override
	public void btnSearch_Click() {
		try {
			dialog.btnSettle.setEnabled(false);
			dialog.tbl.removeRow();

			// 検索条件
			OilTypeSearchCondition condition = getCondition().clone();
			condition.setCodeLike(dialog.code.getText());
			condition.setNamesLike(dialog.names.getText());
			condition.setNamekLike(dialog.namek.getText());

			// データ取得
			List<OilType> list = getList(condition);

			// 0件の場合
			if (list == null || list.isEmpty()) {

				// An empty result shows I00051 only when existence checking is on; the settle
				// button stays disabled either way.
				if (isCheckExist()) {
					// 該当データがありません。
					showMessage(dialog, "I00051");
				}
				return;
			}

			for (OilType bean : list) {

				// The OilType itself goes in the first cell, and getSelectedEntity reads it back
				// through TReferenceDialog.SC.bean.
				dialog.tbl.addRow(new Object[] { bean, bean.getOilType(), bean.getOilTypeNames(), bean.getOilTypeNamek() });
			}

			// Settleボタンを使う
			dialog.btnSettle.setEnabled(true);
			dialog.tbl.setRowSelectionInterval(0, 0);
		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 決定ボタン押下<br>
	 */
	@Override
	public void btnSettle_Click() {
		try {

			// 選択明細を取得
			entity = getSelectedEntity();
			if (entity != null) {
				// エンティティの中身を入力値域に設定
				field.code.setText(getEntity().getOilType());
				field.name.setText(getEntity().getOilTypeNames());

				// Records the settled code as the field's old text.
				field.code.pushOldText();
			}

			dialog.setVisible(false);
			dialog.dispose();

			field.code.requestFocus();

			// 全てのコールバックを実行
			if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
				// Each listener gets after(), then after(boolean) and afterVerify(boolean), both
				// told whether an entity was chosen.
				for (TCallBackListener listener : callBackListenerList) {
					listener.after();
					listener.after(entity != null);
					listener.afterVerify(entity != null);
				}
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @return Class
	 */
	protected Class getModelClass() {
		return OilTypeManager.class;
	}

	/**
	 * 入力されたコード情報からEntityを取得する
	 * 
	 * @return Entity
	 */
	protected OilType getInputtedEntity() {
		try {
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}

			// 条件クローン生成
			OilTypeSearchCondition searchCondition = condition.clone();
			// Looks up the exact typed code. The codeFrom and codeTo bounds that a range pairing
			// may set are cleared, so they cannot hide the typed code. Under the term check the
			// valid term is cleared too, so an out-of-term entity is still found and isInValidTerm
			// can ask about it.
			searchCondition.setCode(field.getCode());
			searchCondition.setCodeFrom(null);
			searchCondition.setCodeTo(null);
			if (getCompany().getAccountConfig().isSlipTermCheck()) {
				searchCondition.setValidTerm(null);
			}

			// データ取得
			List<OilType> list = getList(searchCondition);

			// 0件かEntity配列0番目を返す
			if (list == null || list.isEmpty()) {
				return null;
			}

			// If several rows match, the first one returned is used.
			return list.get(0);

		} catch (Exception e) {
			errorHandler(e);
		}
		return null;
	}

	/**
	 * @param condition_
	 * @return 返り値
	 */
	@SuppressWarnings("unchecked")
	protected List<OilType> getList(OilTypeSearchCondition condition_) {
		try {
			// REMOTE呼び出し
			List<OilType> list = (List<OilType>) request(getModelClass(), "get", new Object[] { condition_ });
			return list;
		} catch (Exception e) {
			errorHandler(e);
		}
		return null;
	}

	/**
	 * @return condition
	 */
	public OilTypeSearchCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition condition セットする
	 */
	public void setCondition(OilTypeSearchCondition condition) {
		this.condition = condition;
	}

	/**
	 * @return 選択明細
	 */
	protected OilType getSelectedEntity() {
		return (OilType) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * @return ダイアログタイトル
	 */
	public String getDialogCaption() {
		return getWord("CBM0017");
	}

	/**
	 * @return ダイアログテーブルキー
	 */
	public String getTableKeyName() {
		// The key joins the field's simple class name with the user's code, so saved table
		// settings are kept per user and per field class.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * @return caption
	 */
	public String getButtonCaption() {
		return getWord("CBM0017");
	}

	/**
	 * @return entity
	 */
	@Override
	public OilType getEntity() {
		return (OilType) super.getEntity();
	}

	/**
	 * @param oilType OilType セットする
	 */
	public void setEntity(OilType oilType) {

		// A null entity clears the whole field through clear() instead of setting text.
		if (oilType == null) {
			clear();
			return;
		}

		field.code.setText(oilType.getOilType());
		field.name.setText(oilType.getOilTypeNames());

		entity = oilType;
	}

	/**
	 * @return entity
	 */
	@Override
	public Object getUnspecifiedEntity() {
		// Builds an OilType only from the text in the field, without any server lookup.
		OilType entity_ = new OilType();
		entity_.setOilType(field.code.getText());
		entity_.setOilTypeNames(field.name.getText());
		return entity_;
	}

	/**
	 * Entityを再検索し、コードがキーとしてEntityの情報を表示しする
	 */
	public void refleshEntity() {

		// Searches again by the code now in the field; no match clears the field, and a match is
		// shown through setEntity.
		OilType bean = getInputtedEntity();

		if (bean == null) {
			clear();
		} else {
			entity = bean;
			setEntity(bean);
		}
	}

}
