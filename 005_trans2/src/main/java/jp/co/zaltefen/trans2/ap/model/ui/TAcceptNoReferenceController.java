/*
 * Looks up payment controls through PaymentManager's getPaymentControl request for an
 * acceptance-number field. The code field shows the acceptance number and the name field shows the
 * payment date as a year-month-day string. One search condition, built in init for the login
 * company, is shared by the dialog search and by direct input, and each path sets its
 * acceptance-number filter before requesting. Typed codes go through code_Verify, while the button
 * opens a modal dialog that lists the matches and fills the field on selection.
 */
package jp.co.zaltefen.trans2.ap.model.ui;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentControl;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentManager;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * 受付No参照コンポーネント用Controllerクラス
 */
public class TAcceptNoReferenceController extends TReferenceController {

	/** 検索条件 */
	protected PaymentSearchCondition condition;

	/**
	 * コンストラクタ
	 * 
	 * @param field
	 */
	public TAcceptNoReferenceController(TReference field) {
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
	 * 条件Entityの生成
	 * 
	 * @return 条件Entity
	 */
	protected PaymentSearchCondition createSearchCondition() {
		return new PaymentSearchCondition();
	}

	/**
	 * 条件初期化
	 */
	protected void initSearchCondition() {

		// 条件生成
		condition = createSearchCondition();

		// The other flags leave FB creation unfiltered (null), and ask for entries not used by a
		// transfer slip and with the outgoing-transfer FB made.
		condition.setCompanyCode(TLoginInfo.getCompany().getCode());

		// FB作成済みは条件にしない
		condition.setEndMakedFB(null);

		// 振替未使用
		condition.setEndTransferedSlip(false);

		// 出金振込済み
		condition.setEndMakedGsFB(true);
	}

	/**
	 * ボタンクリック時のイベント<br>
	 * ダイアログに対するイベントを追加する
	 */
	@Override
	public void btn_Click() {

		try {
			// The caller's existence-check setting is saved here and put back after the dialog
			// closes. Checking is off during the first search, so an empty list shows no message.
			boolean tempCheckExist = isCheckExist();

			// ダイアログ表示
			dialog = createDialog();
			dialog.setShow3rdColumn(show3rdColumn);

			// ダイアログに対するイベントを追加する
			addDialogEvent();

			// コードチェック無効化
			setCheckExist(false);

			// 検索ボタンクリック(データ検索)
			btnSearch_Click();

			// コードチェック有効化
			setCheckExist(true);

			// ダイアログを表示し待機する
			dialog.setModal(true);
			// The dialog is modal, so this call returns only after it is closed.
			dialog.setVisible(true);

			// コードチェック復元
			setCheckExist(tempCheckExist);

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * コードフィールドから次のへフォーカス遷移する時の処理
	 * 
	 * @param comp この関数を実行しているコンポーネント
	 * @return boolean true:NEXTのコンポーネントへフォーカス移動する
	 */
	@Override
	public boolean code_Verify(JComponent comp) {

		// An empty code clears the entity and the name and lets focus move on.
		if (Util.isNullOrEmpty(field.getCode())) {
			entity = null;
			field.name.setText(null);
			return true;
		}

		// A match rewrites the code with the stored acceptance number and shows its payment date
		// as the name.
		entity = getInputtedEntity();
		if (entity != null) {
			// 見つかった場合
			field.code.setText(getEntity().getAcceptNo());

			field.name.setText(DateUtil.toYMDString(getEntity().getPaymentDate()));

			return true;
		}

		field.name.setText(null);

		// Not found with checking on: message I00123 is shown, focus returns to the code, the old
		// text is cleared, and the focus move is refused. With checking off, the entry passes with
		// an empty name and no entity.
		if (checkExist) {
			// 見つからなかった場合&&コードチェックを行う場合はエラーを表示する。
			showMessage(field, "I00123");

			field.code.requestFocus();
			field.code.clearOldText();
			return false;
		}

		return true;
	}

	/**
	 * 検索ボタンクリック時のイベント
	 */
	@Override
	public void btnSearch_Click() {

		try {
			dialog.btnSettle.setEnabled(false);

			// 登録テーブル初期化
			dialog.tbl.removeRow();

			PaymentSearchCondition searchCondition = condition;
			// The shared condition's acceptance number is cleared, so the dialog lists every
			// payment control matching the other flags.
			searchCondition.setAcceptNo(null);

			// 検索
			List<PaymentControl> list = getList(searchCondition);

			// 表示データが存在しない場合は処理を行わない
			if (list == null || list.isEmpty()) {
				// The message appears only when checking is on, and the settle button stays
				// disabled.
				if (isCheckExist()) {
					showMessage(dialog, "I00051"); // 条件を満たすデータはありません。
				}
				return;
			}

			// データ格納
			for (PaymentControl bean : list) {
				// The bean is stored in the row so getSelectedEntity can read it back through the
				// SC.bean column.
				dialog.tbl.addRow(new Object[] { bean, bean.getAcceptNo(),
						DateUtil.toYMDString(bean.getPaymentDate()) });
			}

			// ボタン使用可能化
			dialog.btnSettle.setEnabled(true);

			// １行目をフォーカス
			dialog.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 選択ボタンクリック時のイベント
	 */
	@Override
	public void btnSettle_Click() {

		try {
			// Entityとフィールドに表示
			entity = getSelectedEntity();

			if (entity != null) {

				field.code.setText(getEntity().getAcceptNo());

				field.name.setText(DateUtil.toYMDString(getEntity().getPaymentDate()));
			}

			// ダイアログを非表示
			dialog.setVisible(false);
			dialog.dispose();
			field.code.requestFocus();

			// Each listener gets all three callbacks; the last two are told whether a row was
			// selected.
			if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
				for (TCallBackListener listener : callBackListenerList) {
					listener.after();
					listener.after(entity != null);
					listener.afterVerify(entity != null);
				}
			}

			field.code.pushOldText();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 条件に該当する支払コントロールを取得
	 * 
	 * @param condition_ 検索条件
	 * @return List
	 */
	@SuppressWarnings("unchecked")
	protected List<PaymentControl> getList(PaymentSearchCondition condition_) {

		List<PaymentControl> list;
		try {
			// Failures go to errorHandler and become null, which both callers here treat like an
			// empty list.
			list = (List<PaymentControl>) request(getModelClass(), "getPaymentControl", condition_);
		} catch (Exception e) {
			errorHandler(e);
			return null;
		}

		return list;
	}

	/**
	 * Modelを取得する
	 * 
	 * @return Model
	 */
	@Override
	protected Class getModelClass() {
		return PaymentManager.class;
	}

	/**
	 * 直接入力された文字を元に、Entity取得
	 * 
	 * @return Entity
	 */
	protected PaymentControl getInputtedEntity() {

		try {
			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}
			PaymentSearchCondition searchCondition = condition;
			// Filters the shared condition by the typed code and takes the first result when
			// several come back.
			searchCondition.setAcceptNo(field.getCode());

			List<PaymentControl> list = getList(searchCondition);

			if (list == null || list.isEmpty()) {
				return null;
			}

			return list.get(0);

		} catch (Exception e) {
			errorHandler(e);
			return null;
		}

	}

	/**
	 * 検索条件を返す
	 * 
	 * @return 検索条件
	 */
	public PaymentSearchCondition getCondition() {
		return condition;
	}

	/**
	 * 選択行のデータを返します
	 * 
	 * @return 選択行のデータ
	 */
	@Override
	protected PaymentControl getSelectedEntity() {
		return (PaymentControl) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * @return ダイアログのタイトルを返す
	 */
	@Override
	public String getDialogCaption() {
		// The dialog title, button text and code column all use word C10373; the name column uses
		// C01098.
		return getWord("C10373");
	}

	/**
	 * @return ボタンの表記を返す
	 */
	@Override
	public String getButtonCaption() {
		return getWord("C10373");
	}

	/**
	 * @return コードカラムの表記を返す
	 */
	@Override
	public String getCodeCaption() {
		return getWord("C10373");
	}

	/**
	 * @return 名称カラムの表記を返す
	 */
	@Override
	public String getNameCaption() {
		return getWord("C01098");
	}

	/**
	 * @return 名称カラムの配置
	 */
	@Override
	public int getNamesColumnAlignment() {
		return SwingConstants.CENTER;
	}

	@Override
	public int getCodeColumnSize() {
		return 135;
	}

	@Override
	public int getNamesColumnSize() {
		return 80;
	}

	@Override
	public String getTableKeyName() {
		// Combines the field's class simple name with the login user's code, giving each field
		// type a separate key per user.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	/**
	 * ダイアログを作成
	 * 
	 * @return TReferenceDialog
	 */
	@Override
	protected TReferenceDialog createDialog() {
		// Hides the dialog's code, namek and names inputs and sets its width to 390, keeping the
		// current height.
		TReferenceDialog dialog_ = new TReferenceDialog(this);
		dialog_.code.setVisible(false);
		dialog_.namek.setVisible(false);
		dialog_.names.setVisible(false);
		dialog_.setSize(390, dialog_.getHeight());
		return dialog_;
	}

	@Override
	public PaymentControl getEntity() {
		return (PaymentControl) super.getEntity();
	}

	/**
	 * Entityオブジェクトを設定
	 * 
	 * @param bean
	 */
	public void setEntity(PaymentControl bean) {

		// A null bean clears the field through clear() instead of setting the entity.
		if (bean == null) {
			clear();
			return;
		}

		field.code.setText(bean.getAcceptNo());

		field.name.setText(DateUtil.toYMDString(bean.getPaymentDate()));

		entity = bean;
	}

	@Override
	public Object getUnspecifiedEntity() {
		// Builds an unsaved entity from what the fields show, parsing the name text back to a date
		// with DateUtil.toDateNE.
		PaymentControl entity_ = new PaymentControl();
		entity_.setAcceptNo(field.code.getText());
		entity_.setPaymentDate(DateUtil.toDateNE(field.name.getText()));
		return entity_;
	}

}
