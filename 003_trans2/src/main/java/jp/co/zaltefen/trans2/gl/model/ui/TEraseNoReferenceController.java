/*
 * Resolves an erase number typed into its field to an SWK_DTL row through
 * BsCalculateEraseSlipManager's getEraseDtl call. It also drives a TEraseNoReferenceDialog that
 * filters by erase number, erase-date range, offset slip number and remarks. init must run first
 * to build the condition holding the company code. The field shows no name, so verification only
 * sets or clears the held entity. A dialog pick writes the erase number into the code box and then
 * notifies every callback listener.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.gl.model.slip.BsCalculateEraseSlipManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * 消込番号参照Controller
 */
public class TEraseNoReferenceController extends TReferenceController {

	/** 抽出条件 */
	protected SlipCondition condition;

	/**
	 * コンストラクター
	 * 
	 * @param field
	 */
	public TEraseNoReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected TReferenceDialog createDialog() {
		// btnSearch_Click and checkInput cast the dialog to TEraseNoReferenceDialog, so this
		// override and those casts must stay in step.
		return new TEraseNoReferenceDialog(this);
	}

	/**
	 * 初期化
	 */
	@Override
	public void init() {
		super.init();

		// 検索条件
		initSearchCondition();
	}

	/**
	 * 検索条件インスタンス生成
	 * 
	 * @return 検索条件
	 */
	protected SlipCondition createSearchCondition() {
		return new SlipCondition();
	}

	/**
	 * 検索条件初期化
	 */
	protected void initSearchCondition() {
		this.condition = createSearchCondition();
		this.condition.setCompanyCode(getCompanyCode());
	}

	/**
	 * 変更確定時のチェック
	 * 
	 * @param comp
	 * @return true:OK/false:NG
	 */
	@Override
	public boolean code_Verify(JComponent comp) {

		// An empty code clears the entity; there is no name box to reset.
		if (Util.isNullOrEmpty(field.getCode())) {
			this.entity = null;
			return true;
		}

		// An unchanged code skips the lookup and keeps the entity from the previous verify.
		if (!field.code.isValueChanged()) {
			return true;
		}

		this.entity = getInputtedEntity();

		if (this.entity != null) {
			return true;
		}

		if (this.checkExist) {
			// Unknown code with checkExist on: a message is shown, focus returns to the code box,
			// its old text is cleared and verification fails.
			super.showMessage(this.field, "I00205");
			field.code.requestFocus();
			field.code.clearOldText();
			return false;
		}

		return true;
	}

	/**
	 * 検索ボタンイベント
	 */
	@Override
	public void btnSearch_Click() {
		try {

			// A bad erase date stops the search before the table is cleared, so earlier results
			// stay visible.
			if (!checkInput()) {
				return;
			}

			dialog.btnSettle.setEnabled(false);

			// テーブルの初期化
			dialog.tbl.removeRow();

			TEraseNoReferenceDialog dialog_ = (TEraseNoReferenceDialog) super.dialog;

			SlipCondition param = getCondition().clone();
			param.setEraseNoLike(dialog_.txtErasedNo.getText());
			// The one date field supplies both ends of the erase-day range.
			param.setEraseDayFrom(dialog_.txtErasedDate.getStartDate());
			param.setEraseDayTo(dialog_.txtErasedDate.getEndDate());
			param.setOffsetSlipNoLike(dialog_.txtOffsetSlipNo.getText());
			param.setRemarksLike(dialog_.txtRemarks.getText());

			List<SWK_DTL> list = getList(param);

			if (list == null || list.isEmpty()) {
				if (isCheckExist()) {
					super.showMessage(dialog_, "I00051");
				}

				return;
			}

			// データを追加
			for (SWK_DTL bean : list) {
				// getRowData supplies the columns in order, with the bean first so
				// getSelectedEntity can read it back.
				dialog_.tbl.addRow(getRowData(bean));
			}

			dialog_.btnSettle.setEnabled(true);

			// 1行目を選択
			dialog_.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 行情報取得
	 * 
	 * @param bean
	 * @return 行データ
	 */
	protected List getRowData(SWK_DTL bean) {
		List<Object> list = new ArrayList<Object>(5);
		list.add(bean);
		list.add(bean.getSWK_KESI_DEN_NO());
		// The erase date is shown as a year-month-day string produced by DateUtil.toYMDString.
		list.add(DateUtil.toYMDString(bean.getSWK_KESI_DATE()));
		list.add(bean.getSWK_SOUSAI_DEN_NO());
		list.add(bean.getSWK_GYO_TEK());
		return list;
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:OK/false:NG
	 */
	protected boolean checkInput() {

		TEraseNoReferenceDialog dialog_ = (TEraseNoReferenceDialog) super.dialog;

		// 消込日チェック
		if (!dialog_.txtErasedDate.isEmpty() && !dialog_.txtErasedDate.isDateFormat()) {
			// Reached only for a non-empty date that fails isDateFormat; an empty date field
			// passes the check.
			showMessage(dialog_, "I00113");
			dialog_.txtErasedDate.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * ダイアログの確定時
	 */
	@Override
	public void btnSettle_Click() {
		try {
			this.entity = getSelectedEntity();

			if (this.entity != null) {
				field.code.setText(((SWK_DTL) this.entity).getSWK_KESI_DEN_NO());
				field.code.pushOldText();
			}

			dialog.setVisible(false);
			dialog.dispose();
			field.code.requestFocus();

			if (callBackListenerList == null || callBackListenerList.isEmpty()) {
				// 処理なし
			} else {
				// Runs after the dialog closes, even when nothing was selected; each listener gets
				// after(), then after and afterVerify with whether an entity is held.
				for (TCallBackListener listener : callBackListenerList) {
					listener.after();
					listener.after(this.entity != null);
					listener.afterVerify(this.entity != null);
				}
			}

			field.code.pushOldText();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * コードからデータを取得
	 * 
	 * @return データ(明細グループ)
	 */
	protected SWK_DTL getInputtedEntity() {
		try {
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}

			// Builds a fresh condition holding only the company code and the exact erase number,
			// so dialog filters and other settings on the shared condition do not affect direct
			// entry.
			SlipCondition param = new SlipCondition();
			param.setCompanyCode(condition.getCompanyCode());
			param.setEraseNo(field.getCode());

			List<SWK_DTL> list = getList(param);

			if (list == null || list.isEmpty()) {
				return null;
			}

			// If several rows match, only the first is used.
			return list.get(0);
		} catch (Exception e) {
			errorHandler(e);
		}

		return null;
	}

	/**
	 * 選択されたデータを取得
	 * 
	 * @return 消込伝票データ
	 */
	protected SWK_DTL getSelectedEntity() {
		return (SWK_DTL) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * 検索条件取得
	 * 
	 * @return 検索条件
	 */
	protected SlipCondition getCondition() {
		return this.condition;
	}

	/**
	 * 一覧抽出
	 * 
	 * @param param 検索条件
	 * @return 消込リスト
	 */
	protected List<SWK_DTL> getList(SlipCondition param) {
		try {
			@SuppressWarnings("unchecked")
			List<SWK_DTL> list = (List<SWK_DTL>) request(getModelClass(), "getEraseDtl", param);
			return list;
		} catch (Exception ex) {
			errorHandler(ex);
		}
		return null;
	}

	/**
	 * @return model
	 */
	@Override
	protected Class getModelClass() {
		return BsCalculateEraseSlipManager.class;
	}

	/**
	 * @return ダイアログ名称
	 */
	@Override
	public String getDialogCaption() {
		return getWord("C10922");
	}

	/**
	 * ダイアログ推測コード
	 * 
	 * @return TableKey名称
	 */
	@Override
	public String getTableKeyName() {
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * ダイアログのボタン名称
	 * 
	 * @return ボタン名称
	 */
	@Override
	public String getButtonCaption() {
		// The button uses the short form of the word whose full form titles the dialog.
		return getShortWord("C10922");
	}

	/**
	 * 明細データ取得
	 * 
	 * @return データ
	 */
	@Override
	public SWK_DTL getEntity() {
		return (SWK_DTL) this.entity;
	}

	@Override
	public Object getUnspecifiedEntity() {
		// Returns null, so this field never builds an entity from unverified text.
		return null;
	}

}
