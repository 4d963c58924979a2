/*
 * Drives the ship-cost payment slip entry screen: it wires the header controls (company, vessel,
 * department, customer, payment terms, currency, rate, amounts, O/D type) and four detail tables
 * on SC0020PaymentSlipPanel, and keeps a one-line header amount in headerDetail that summary()
 * hands to the detail panel to total. Each button handler first sets the shared mode field,
 * because checkInput and getSearchCondition choose their checks and fields from it. Registering
 * runs doEntry, then checkInput, reflectSlip (a PaymentSlip with an SC_SIHA_HDR, an SWK_HDR and
 * one SC_SIHA_DTL per table row), a server checkError, the "entry" request and an optional PDF
 * preview. Modifying loads a stored slip through getScSlipDtl and replays it into the controls
 * with setScSlipData. Server-side locks on erased balance lines, ship-cost orders and the edited
 * slip are released through the unlock methods.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.ui.ConfermMessageListDialog;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.slip.BSEraseDialogCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanelCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.define.SlipError;
import jp.co.zaltefen.trans2.define.SlipKind;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.define.TaxType;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.bs.BSEraseCondition;
import jp.co.zaltefen.trans2.model.bs.BSEraseManager;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.item.DetailItem;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.SubItem;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.PaymentDetailType;
import jp.co.zaltefen.trans2.sc.model.order.OrderManager;
import jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder;
import jp.co.zaltefen.trans2.sc.model.payment.PaymentScManager;
import jp.co.zaltefen.trans2.sc.model.payment.PaymentScSearchCondition;
import jp.co.zaltefen.trans2.sc.model.payment.PaymentSlip;
import jp.co.zaltefen.trans2.sc.model.payment.SC_SIHA_DTL;
import jp.co.zaltefen.trans2.sc.model.payment.SC_SIHA_HDR;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControl;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControlManager;

/**
 * 船費支払伝票入力コントローラ
 */
@SuppressWarnings("deprecation")
public class SC0020PaymentSlipPanelCtrl extends TSlipPanelCtrl implements TExclusiveControlMethod {

	/** 画面 */
	@SuppressWarnings("hiding")
	protected SC0020PaymentSlipPanel mainView = (SC0020PaymentSlipPanel) super.mainView;

	/** 修正時に支払日を保持するか */
	protected boolean isModify = true;

	/** 修正前の伝票種別 */
	protected SlipType slipTypeBefore = null;
	
	/** GL伝票種別 */
	protected SlipType glSlipType = null;
	
	/** AP伝票種別 */
	protected SlipType apSlipType = null;

	/** JPY通貨マスタ */
	protected Currency JPY = getCompany().getJPY();

	/** US$通貨マスタ */
	protected Currency USD = getCompany().getUSD();

	/** 伝票オブジェクト */
	protected PaymentSlip ps = null;

	/** 修正の場合元の伝票 */
	protected PaymentSlip beforePc = null;
	
	/**
	 * 船費管理マスタ
	 */
	protected SCControl scCtrl = null;
	
	/** 登録日 */
	protected Date inpDate = null; 

	/** ヘッダ入力情報(集計用) */
	protected SWK_DTL headerDetail;

	/** 処理制御 */
	protected Mode mode = null;

	/** 登録処理制御 */
	protected Mode mode_settle = Mode.SETTLE_NEW;

	/**
	 * The mainView field casts the base panel to SC0020PaymentSlipPanel, so this factory has to
	 * keep returning that type for the cast to hold.
	 */
	@Override
	protected TSlipPanel createMainView() {
		return new SC0020PaymentSlipPanel(getCompany());
	}

	/**
	 * Returns the fixed slip type number "023" to the base controller; this class does no further
	 * work with it.
	 */
	@Override
	protected String getSlipTypeNo() {
		return "023";
	}

	/**
	 * Target of every request(getManagerClass(), ...) call in this class: getScSlipDtl, delete,
	 * entry, getBudgetList, getSlipNoList, checkError, unlockSlipBudgetHeader, unlock and
	 * unlockAll all go to this manager.
	 */
	@Override
	protected Class getManagerClass() {
		return PaymentScManager.class;
	}

	/**
	 * @return 船費発注マネージャ
	 */
	protected Class getOrderManagerClass() {
		// Order manager used only to lock and unlock ship-cost orders: btnSC_Click unlocks all of
		// them and then locks the selected set, and btnDEL_OWN_Click unlocks all of them when the
		// ship-cost table empties.
		return OrderManager.class;
	}

	@Override
	protected ItemSearchCondition.SlipInputType getSlipInputType() {
		// Passed to the base controller as the input type used when item searches are built for
		// this screen.
		return ItemSearchCondition.SlipInputType.PaymentAppropriateSlip;
	}

	/**
	 * Setup order matters. initSlipType must run before initHeaderView, which reads
	 * apSlipType.getDataType(), and scCtrl must be loaded before initHeaderView and
	 * clearComponents, which both call scCtrl.isVesselDepartment().
	 */
	public void start() {
		try {

			// The detail panel needs the login company before any header handler pushes values
			// into it.
			mainView.ctrlDetailPanel.setCompany(getCompany());

			// 伝票種別初期化
			initSlipType();

			// 登録、修正制御用テーブル復元
			initSaveLoad();
			
			// 船費管理情報取得
			scCtrl = getSCControl(getCompany().getCode());

			// ヘッダ部の初期化
			initHeaderView();

			// 明細部の初期化
			initDetailView();

			// Action
			addViewEvent();

			// Releases locks this manager may still hold for the session before the user starts
			// entering data.
			unlockAll();

			requestFocusFirst();

			// 会計区分。グループ会計の場合は編集可、単独会計の場合は編集不可
			setCompanyEditable(true);

			mainView.setVisible(true);

			// keyCurrency comes from the base controller. When its code matches JPY or USD the
			// method returns here; for any other key currency, message I00555 is shown and New,
			// Modify and Entry are disabled, but the screen stays visible.
			String keyCurrencyCode = keyCurrency.getCode();
			// 基軸通貨がJPY、USD以外の場合は入力不可
			if (keyCurrencyCode.equals(JPY.getCode()) || keyCurrencyCode.equals(USD.getCode())) {
				return;
			}

			showMessage("I00555");
			mainView.btnNew.setEnabled(false);
			mainView.btnModify.setEnabled(false);
			mainView.btnEntry.setEnabled(false);

		} catch (Exception e) {
			// Any failure during setup goes to errorHandler, and the remaining steps in the try
			// block are skipped.
			errorHandler(e);
		}
	}

	/**
	 * 伝票種別初期化
	 * 
	 * @throws TException
	 */
	protected void initSlipType() throws TException {
		// GL用とAP用の伝票種別を取得
		glSlipType = getSlipType(getGLSlipTypeCode());
		// Both slip types must exist. getSlipType throws TException I00128 when a code finds
		// nothing, which makes start() abort through its catch.
		apSlipType = getSlipType(getAPSlipTypeCode());
	}

	/**
	 * Asks SlipTypeManager "get" for the single code under the login company and returns the first
	 * match. An empty list raises TException I00128 with the code as its argument, so callers
	 * never receive null from here.
	 */
	protected SlipType getSlipType(String code) throws TException {
		
		SlipTypeSearchCondition condition = new SlipTypeSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCode(new String[] { code });

		List<SlipType> typeList = (List<SlipType>) request(SlipTypeManager.class, "get", condition);

		if (typeList.isEmpty()) {
			throw new TException("I00128", new Object[] { code });
		}
		return typeList.get(0);
	}
	
	/**
	 * @return AP伝票種別コード
	 */
	protected String getAPSlipTypeCode() {
		// AP slip type code. reflectHeader(SCControl) picks this type whenever the header key
		// amount is non-zero.
		return "SC2"; //$NON-NLS-1$
	}
	
	/**
	 * @return GL伝票種別コード
	 */
	protected String getGLSlipTypeCode() {
		// GL slip type code. reflectHeader(SCControl) picks this type when the header key amount
		// is null or zero.
		return "SC1"; //$NON-NLS-1$
	}

	/**
	 * 画面初期化
	 */
	protected void initHeaderView() {

		// 会社、船、CURの設定を会社・船ヘッダに
		mainView.ctrlCompanyVessel.setCompanyEntity(getCompany());
		// Runs right after the company entity is set, so the detail panel receives the header
		// company and the department search condition is scoped to that company's code.
		changedCompany();

		// The detail panel needs the login user before any rows are created.
		mainView.ctrlDetailPanel.setUser(getUser());

		// 起票日
		changedSlipDate();

		// 船・部門コンポーネントの初期化
		if (scCtrl.isVesselDepartment()) {
			// 船部門は「する」
			// (入力不可、入力した船の船コードを反映、なければ空にする)
			mainView.ctrlDepartment.setEditable(false);

		} else {
			// 船部門は「しない」
			// (ログインユーザの部門入力可)
			mainView.ctrlDepartment.setEditable(true);
			// isDefaultBlankDepartment reads the shared
			// TSlipDetailPanelCtrl.departmentDefaultBlank flag, so this default is the same as in
			// the other slip detail controllers.
			if (isDefaultBlankDepartment()) {
				mainView.ctrlDepartment.setEntity(null);
			} else {
				mainView.ctrlDepartment.setEntity(getUser().getDepartment());
			}
		}
		// Pushes the department chosen above into the detail panel.
		changedDepartment();

		// 通貨
		setCurrecy(keyCurrency);
		// 基軸通貨金額の小数桁
		int digit = keyCurrency.getDecimalPoint();
		// The key-amount field takes its decimal places from the key currency, while setCurrecy
		// sets the input-amount field's places from the selected currency.
		mainView.ctrlKeyAmount.setDecimalPoint(digit);

		// 支払先
		mainView.ctrlCustomer.getSearchCondition().setType(CustomerType.VENDOR);

		// 振出銀行
		mainView.ctrlPaymentMethod.setBankAccountReference(mainView.ctrlDrawingBank);

		// エラーとする支払方法区分を設定
		// 外貨現金、外貨値引、相殺値引、その他
		mainView.ctrlPaymentMethod.setErrPaymentKinds(new PaymentKind[] { PaymentKind.EX_PAY_CASH,
				PaymentKind.EX_PAY_ERASE, PaymentKind.EX_PAY_OFFSET, PaymentKind.OTHER });

		// 社員支払は除き、外部支払のみ利用可
		mainView.ctrlPaymentMethod.getSearchCondition().setUseEmployeePayment(false);
		// Restricts payment-method lookups to external payments and excludes employee payments.
		mainView.ctrlPaymentMethod.getSearchCondition().setUseExPayment(true);

		// 支払系コンポーネントのクリア
		clearPaymentComponents(true);

		// 仕入AP以外は支払方法とか出さない
		if (!SlipKind.PURCHASE.equals(SlipKind.get(apSlipType.getDataType())))  {
			// When the AP slip type's data type is not PURCHASE, payment setting, account number,
			// method, payment day, drawing bank and the suspension checkbox are hidden, and
			// changedCustomer also skips loading payment terms.
			mainView.ctrlPaymentSetting.setVisible(false);
			mainView.ctrlPaymentSetting.accountNo.setVisible(false);
			mainView.ctrlPaymentMethod.setVisible(false);
			mainView.ctrlPaymentDay.setVisible(false);
			mainView.ctrlDrawingBank.setVisible(false);
			mainView.chkSuspension.setVisible(false);
		} 

		// O/D区分に従い明細を切替
		changedODType((ODType) mainView.ctrlOD.getSelected());

		// ステータスに従いオブジェクトの状態を変化させる
		switchNew();
	}

	/**
	 * 画面初期化
	 */
	protected void initDetailView() {

		// 各グリッド初期化
		Date slipDate = mainView.ctrlSlipDate.getValue();
		// Detail lookups are dated by the header slip date. changedSlipDate later resets this
		// value whenever the slip date changes.
		mainView.ctrlDetailPanel.setBaseDate(slipDate);

		// 保存情報のテーブルキー設定
		mainView.ctrlDetailPanel.setAvcTableKeyName(getAvcTableKeyName());
		// Each table gets its own storage key of program code, table tag and user code (for
		// example "P_own_U" for program P and user U). The keys must be set before
		// restoreComponent so each table restores the layout saved for that user.
		mainView.ctrlDetailPanel.setScTableKeyName(getOwnTableKeyName());
		mainView.ctrlDetailPanel.setManaTableKeyName(getManaTableKeyName());
		mainView.ctrlDetailPanel.setChtTableKeyName(getChtTableKeyName());
		mainView.ctrlDetailPanel.avcTable.restoreComponent();
		mainView.ctrlDetailPanel.ownTable.restoreComponent();
		mainView.ctrlDetailPanel.manaTable.restoreComponent();
		mainView.ctrlDetailPanel.chtTable.restoreComponent();

		// Starts the detail panel empty after the layouts are restored.
		mainView.ctrlDetailPanel.clearConponents();
	}

	/**
	 * イベント登録
	 */
	@Override
	protected void addViewEvent() {

		// Keeps the base controller's button wiring and adds the handlers for this screen on top
		// of it.
		super.addViewEvent();

		// 会社選択
		mainView.ctrlCompanyVessel.ctrlCompany.addCallBackListener(new TCallBackListener() {

			// Lookup callbacks pass a flag. When it is false the handler returns without touching
			// dependent fields, and changedCompany runs only after a successful pick.
			public void after(boolean flag) {

				if (!flag) {
					return;
				}

				changedCompany();
			}
		});

		// 船選択
		mainView.ctrlCompanyVessel.ctrlVessel.addCallBackListener(new TCallBackListener() {

			// On a successful vessel pick, changedVessel passes the vessel to the detail panel
			// and, with vessel-department on, copies its code into the department.
			public void after(boolean flag) {
				if (!flag) {
					return;
				}

				changedVessel();
			}
		});

		// 部門選択
		mainView.ctrlDepartment.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {

				if (!flag) {
					return;
				}

				changedDepartment();
			}
		});

		// 通貨選択
		mainView.ctrlCurrency.addCallBackListener(new TCallBackListener() {

			// On a successful currency pick, changedCurrency reloads the rate and recomputes the
			// key amount.
			public void after(boolean flag) {
				if (!flag) {
					return;
				}

				changedCurrency();
			}
		});

		mainView.ctrlRate.setInputVerifier(new TInputVerifier() {

			// Recalculates only when isValueChanged2 reports an edit, and returns true on both
			// paths so focus can always leave the rate field.
			public boolean verifyCommit(JComponent comp) {

				if (!mainView.ctrlRate.isValueChanged2()) {
					return true;
				}

				changedRate();
				return true;
			}
		});

		// 外貨（元貨）
		mainView.ctrlInputAmount.setInputVerifier(new TInputVerifier() {

			// An edited input amount recomputes the key amount through changedInputAmount. Like
			// the rate verifier, it returns true on both paths.
			public boolean verifyCommit(JComponent comp) {

				if (!mainView.ctrlInputAmount.isValueChanged2()) {
					return true;
				}

				changedInputAmount();
				return true;
			}
		});

		// 基軸通貨
		mainView.ctrlKeyAmount.setInputVerifier(new TInputVerifier() {

			// An edited key amount only rebuilds headerDetail and re-totals. It does not recompute
			// the input amount.
			public boolean verifyCommit(JComponent comp) {

				if (!mainView.ctrlKeyAmount.isValueChanged2()) {
					return true;
				}

				changedKeyAmount();
				return true;
			}
		});

		// 得意先
		mainView.ctrlCustomer.addCallBackListener(new TCallBackListener() {

			// On a successful customer pick, changedCustomer loads payment terms and passes the
			// customer to the detail panel.
			public void after(boolean flag) {
				if (!flag) {
					return;
				}

				changedCustomer();
			}
		});

		// 支払条件 ボタン
		mainView.ctrlPaymentSetting.addCallBackListener(new TCallBackListener() {

			// On a successful payment-setting pick, changedPaymentSetting copies the method, bank
			// and payment date type from it.
			public void after(boolean flag) {
				if (!flag) {
					return;
				}

				changedPaymentSetting();

			}
		});

		// 振出銀行 ボタン
		mainView.ctrlDrawingBank.addCallBackListener(new TCallBackListener() {

			// On a successful drawing-bank pick, the header currency may switch to the bank's
			// currency when that field is still editable.
			public void after(boolean flag) {
				if (!flag) {
					return;
				}

				changedDrawingBank();
			}
		});

		// OD
		mainView.ctrlOD.addItemListener(new ItemListener() {

			// Every item event from the O/D control re-applies the currently selected type to the
			// detail panel.
			public void itemStateChanged(ItemEvent e) {
				changedODType((ODType) mainView.ctrlOD.getSelected());
			}
		});

		// 予算取込みボタンイベント
		mainView.ctrlDetailPanel.btnBdt.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Shows a wait cursor while the budget import runs. btnBudget_Click catches its
				// own exceptions, so control returns here and the default cursor is restored.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnBudget_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 予算行削除ボタンイベント
		mainView.ctrlDetailPanel.btnBdtRowDel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Same wait-cursor wrapper as the other buttons, around budget row deletion.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnDEL_BDT_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 船費取込みボタンイベント
		mainView.ctrlDetailPanel.btnSc.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Same wait-cursor wrapper, around the ship-cost import dialog and order locking.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSC_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 船費三国間ボタンイベント
		mainView.ctrlDetailPanel.btnScTri.addCallBackListener(new TCallBackListener() {

			public void after() {

				// A failure while applying the tri-country pick disables the button instead of
				// showing an error.
				try {
					mainView.ctrlDetailPanel.changedScTri();
				} catch (Exception e) {
					mainView.ctrlDetailPanel.btnScTri.btn.setEnabled(false);
				}
			}
		});

		// 船費三国間クリアボタンイベント
		mainView.ctrlDetailPanel.btnScTriClear.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ev) {

				// The clear button also goes through changedScTri, and a failure disables the
				// clear button.
				try {
					mainView.ctrlDetailPanel.changedScTri();
				} catch (Exception e) {
					mainView.ctrlDetailPanel.btnScTriClear.setEnabled(false);
				}
			}
		});

		// 船費行削除ボタンイベント
		mainView.ctrlDetailPanel.btnScRowDel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Same wait-cursor wrapper, around ship-cost row deletion.
				btnDEL_OWN_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 管理費消込ボタンイベント
		mainView.ctrlDetailPanel.btnManaErase.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Same wait-cursor wrapper, around the management-fee erase dialog.
				btnErase_MANA_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 管理費行追加ボタンイベント
		mainView.ctrlDetailPanel.btnManaRowAdd.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Same wait-cursor wrapper, around adding a blank management-fee row.
				btnADD_MANA_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 管理費行削除ボタンイベント
		mainView.ctrlDetailPanel.btnManaRowDel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Same wait-cursor wrapper, around management-fee row deletion.
				btnDEL_MANA_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 傭船消込ボタンイベント
		mainView.ctrlDetailPanel.btnChtErase.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Same wait-cursor wrapper, around the charter erase dialog.
				btnErase_CHT_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 傭船者選択ボタンイベント
		mainView.ctrlDetailPanel.btnCht.addCallBackListener(new TCallBackListener() {

			public void after() {
				try {
					// Writes the picked charterer's code and names into the selected charter row,
					// reselects that row and clears the picker. Any exception disables the picker
					// button.
					int row = mainView.ctrlDetailPanel.chtTable.getSelectedRow();

					// 選択した傭船者を選択行にセット
					mainView.ctrlDetailPanel.chtTable.setRowValueAt(mainView.ctrlDetailPanel.btnCht.getCode(), row,
							SC0020SlipDatailListsPanel.CHT_ACCT.CHARTERER_CODE);

					mainView.ctrlDetailPanel.chtTable.setRowValueAt(mainView.ctrlDetailPanel.btnCht.getNames(), row,
							SC0020SlipDatailListsPanel.CHT_ACCT.CHATERER);

					mainView.ctrlDetailPanel.chtTable.setRowSelection(row);

					mainView.ctrlDetailPanel.btnCht.clear();

				} catch (Exception e) {
					mainView.ctrlDetailPanel.btnCht.btn.setEnabled(false);
				}
			}
		});

		// 傭船三国間ボタンイベント
		mainView.ctrlDetailPanel.chtSprdTriCode.addCallBackListener(new TCallBackListener() {

			public void after() {
				try {
					// Copies the tri-country pick's names into the charterer column of the
					// selected charter row. On failure, the picker is cleared instead.
					int row = mainView.ctrlDetailPanel.chtTable.getSelectedRow();
					mainView.ctrlDetailPanel.chtTable.setRowValueAt(
							mainView.ctrlDetailPanel.chtSprdTriCode.getNames(), row,
							SC0020SlipDatailListsPanel.CHT_ACCT.CHATERER);

				} catch (Exception e) {
					mainView.ctrlDetailPanel.chtSprdTriCode.clear();
				}
			}
		});

		// 傭船行追加ボタンイベント
		mainView.ctrlDetailPanel.btnChtRowAdd.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Same wait-cursor wrapper, around adding a blank charter row.
				btnADD_CHT_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 傭船行削除ボタンイベント
		mainView.ctrlDetailPanel.btnChtRowDel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Same wait-cursor wrapper, around charter row deletion.
				btnDEL_CHT_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * After the Q00018 confirmation, releases every lock held by the manager and resets the
	 * screen. A declined confirmation leaves everything as it was.
	 */
	public void doNew() {
		try {

			if (!showConfirmMessage(mainView, "Q00018")) {
				return;
			}

			// ロック解除
			unlockAll();

			// 画面を初期化
			clearView();

			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	public void doModify() {
		try {

			// Mode EDIT matches none of checkInput's branches, so the checkInput call below
			// returns true. EDIT also stops ctrlLockHeader from locking the header while the slip
			// is in edit mode.
			mode = Mode.EDIT;

			if (!checkInput()) {
				return;
			}

			// 伝票検索
			SC0020PaymentSlipSearchCtrl ctrl = createSlipSearchCtrl();
			// Nothing changes unless the search dialog returns OK_OPTION.
			if (ctrl.show() != TSlipSearchCtrl.OK_OPTION) {
				return;
			}

			// ロック解除
			unlock();

			clearView();

			mode_settle = Mode.SETTLE_EDIT;

			switchModify();

			// 元伝票を取得
			SC_SIHA_HDR bean = ctrl.getSelectedScRow();
			// Loads the stored slip by login company code and slip number, with exclusion on, for
			// the row the user picked.
			PaymentScSearchCondition condition = new PaymentScSearchCondition();
			condition.setKaiCode(bean.getLoginCompanyCode());
			condition.setSlipNo(bean.getSlipNo());
			condition.setDoExclude(true);
			beforePc = (PaymentSlip) request(getManagerClass(), "getScSlipDtl", condition);

			// 伝票種別セット
			if (apSlipType.getCode().equals(beforePc.getScHdr().getDenSyuCode())) {
				slipType = apSlipType;
				slipTypeBefore = apSlipType;
			} else {
				slipType = glSlipType;
				slipTypeBefore = glSlipType;
			}

			// 元伝票をセットする
			setScSlipData(beforePc);

		} catch (Exception e) {
			// After a failed load, Delete stays disabled so a half-loaded slip cannot be deleted.
			errorHandler(e);
			mainView.btnDelete.setEnabled(false);
		}
	}

	/**
	 * @return PaymentSlipSearchCtrl
	 */
	@Override
	protected SC0020PaymentSlipSearchCtrl createSlipSearchCtrl() {
		// Pre-fills the search dialog with the customer and vessel codes currently on screen, so
		// the search starts narrowed to them.
		SC0020PaymentSlipSearchCtrl ctrl = new SC0020PaymentSlipSearchCtrl(mainView, getCompany());

		ctrl.setCustomerCode(mainView.ctrlCustomer.getCode());
		ctrl.setVesselCode(mainView.ctrlCompanyVessel.ctrlVessel.getCode());

		return ctrl;
	}

	public void doDelete() {
		try {

			// Mode DELETE makes getSearchCondition fill slipTypeBefore, login company, panel
			// company and slip number. The confirmation opens with focus on the No button.
			mode = Mode.DELETE;

			if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
				return;
			}

			// 削除条件の取得
			PaymentScSearchCondition condition = getSearchCondition();

			// 伝票削除
			request(getManagerClass(), "delete", condition);

			// クリア
			clearView();
			// After a successful delete the screen is cleared first and message I00013 is shown
			// afterwards.
			showMessage(mainView, "I00013");
			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	public void doEntry() {

		try {

			// Mode SETTLE selects the full set of registration checks in checkInput.
			mode = Mode.SETTLE;

			if (!checkInput()) {
				return;
			}

			String msgID = "Q00004";

			// When the attachment button is shown and has no attachments, the confirmation uses
			// message Q00075 instead of Q00004.
			if (mainView.btnAttach.isVisible()
					&& (mainView.btnAttach.getAttachments() == null || mainView.btnAttach.getAttachments().isEmpty())) {

				msgID = "Q00075";
			}

			if (!showConfirmMessage(msgID)) {
				return;
			}

			// ウェイトカーソル表示
			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// 集計処理
			summary();

			// 船費管理取得
			SCControl ctrl = getSCControl(getPnlCompany().getCode());
			if (ctrl == null) {
				String strKaiName = getWord("C00053") + "(" + getPnlCompany().getName() + ")";
				throw new TException("W01123", new Object[] { strKaiName, "CSC140" });
			}

			// 伝票データの作成
			reflectSlip(ctrl);
			ps.setScControl(ctrl);

			// ＜エラーチェック＞
			if (!checkError()) {
				return;
			}

			// 修正時の伝票種別チェック
			if (mode_settle.equals(Mode.SETTLE_EDIT) && !slipTypeBefore.getCode().equals(ps.getSlipType().getCode())) {
				showMessage(mainView, "W01103");
				return;
			}

			// 印刷するかの可否
			boolean isPrint = !mainView.ctrlPrintStop.isSelected();

			byte[] bytes = (byte[]) request(getManagerClass(), "entry", ps, isPrint);

			// After a successful save, every lock held by the manager is released before the
			// screen is reset.
			unlockAll();

			// 印刷
			if (isPrint) {
				TPrinter printer = new TPrinter();

				printer.preview(bytes, getPrintName() + ".pdf");
			}

			// クリア
			Date slipDate = mainView.ctrlSlipDate.getValue();
			clearView();
			setSlipDate(slipDate);

			showMessage("I00013");

		} catch (Exception ex) {
			errorHandler(ex);
		} finally {
			// The finally block resets the cursor on every exit, including the early returns
			// above.
			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	/**
	 * 画面で入力された会社取得
	 * 
	 * @return 入力先明細会社取得
	 */
	protected Company getPnlCompany() {
		// Reloads the company entity from the typed code. When none is found, it writes the login
		// company back into the control and returns that entity.
		mainView.ctrlCompanyVessel.ctrlCompany.refleshEntity();

		if (Util.isNullOrEmpty(mainView.ctrlCompanyVessel.ctrlCompany.getEntity())) {
			mainView.ctrlCompanyVessel.ctrlCompany.setCode(getCompany().getCode());
			mainView.ctrlCompanyVessel.setCompanyEntity(getCompany());
		}

		return mainView.ctrlCompanyVessel.ctrlCompany.getEntity();
	}

	/**
	 * 予算取込処理
	 */
	protected void btnBudget_Click() {
		try {

			// Mode BUDGET makes checkInput require the common header fields and a budget date, and
			// makes getSearchCondition fill the budget year, month and date range.
			mode = Mode.BUDGET;

			if (!checkInput()) {
				return;
			}

			PaymentScSearchCondition condition = getSearchCondition();
			condition.setDoExclude(true);

			// Loads the budget lines and the budget slip numbers they come from, using the same
			// condition.
			List<SC_SIHA_DTL> list = (List<SC_SIHA_DTL>) request(getManagerClass(), "getBudgetList", condition);
			List<String> slipNoList = (List<String>) request(getManagerClass(), "getSlipNoList", condition);

			if (list == null || list.isEmpty()) {
				showMessage(mainView, "I00022");
				return;
			}

			// 結果をテーブルに設定する
			mainView.ctrlDetailPanel.avcTable.removeRow();
			mainView.ctrlDetailPanel.setBudgetRow(list);
			setSlipNoList(slipNoList);

			// Checked again after setBudgetRow, because the table can still be empty even though
			// the list was not.
			if (mainView.ctrlDetailPanel.avcTable.getRowCount() == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			ctrlLockHeader();

			// 先頭行を選択状態にする
			mainView.ctrlDetailPanel.avcTable.setRowSelection(0);

			// 各コンポーネントを活性・非活性にする
			mainView.ctrlDetailPanel.btnBdtRowDel.setEnabled(true);
			// The budget date is frozen while budget rows exist. btnDEL_BDT_Click makes it
			// editable again once the table empties.
			mainView.ctrlDetailPanel.ctrlBdtDate.setEditable(false);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 船費取込処理
	 */
	protected void btnSC_Click() {
		try {

			// Mode SC makes checkInput require the common header fields plus the department.
			mode = Mode.SC;

			if (!checkInput()) {
				return;
			}

			SC0020PaymentSlipCostDialogCtrl ctrl = new SC0020PaymentSlipCostDialogCtrl(this);
			ctrl.setScCostDetails(mainView.ctrlDetailPanel.getScCostDetails());
			ctrl.createScView();

			// A cancelled dialog is closed and leaves the tables and order locks unchanged.
			if (!ctrl.show()) {
				ctrl.close();
				return;
			}

			// 伝票番号のない行を削除
			int rowCount = mainView.ctrlDetailPanel.ownTable.getRowCount();
			PaymentSlip pay = new PaymentSlip();
			// Removes rows whose ship-cost detail has no slip number, walking from the last row up
			// so each removal does not shift rows not yet visited.
			for (int row = rowCount - 1; row >= 0; row--) {
				pay = (PaymentSlip) mainView.ctrlDetailPanel.ownTable
						.getRowValueAt(row, SC0020SlipDatailListsPanel.OWN_ACCT.bean);
				if (Util.isNullOrEmpty(pay.getScDtl().getSlipNo())) {
					mainView.ctrlDetailPanel.ownTable.removeRow(row);
				}
			}

			List<SC_SIHA_DTL> list = ctrl.getSelectedList();

			// Collects the owner company and order number of each selected line. After unlocking
			// all orders, exactly this set is locked, so the lock set always matches the latest
			// selection.
			ShipCostOrder order = new ShipCostOrder();
			for (SC_SIHA_DTL dtl : list) {
				order.addOwnerCompanyList(dtl.getOwnCode());
				order.addOrderNoList(dtl.getOrderNo());
			}

			// 発注テーブルロック解除
			request(getOrderManagerClass(), "unlockAll");

			// 発注テーブルロック
			request(getOrderManagerClass(), "lock", order);

			// Adds the selected lines as ship-cost rows and enables the tri-country, clear and
			// row-delete buttons.
			mainView.ctrlDetailPanel.setScRow(list);

			mainView.ctrlDetailPanel.ownTable.setRowSelection(0);

			// 各コンポーネントを活性・非活性にする
			mainView.ctrlDetailPanel.btnScTri.btn.setEnabled(true);
			mainView.ctrlDetailPanel.btnScTriClear.setEnabled(true);
			mainView.ctrlDetailPanel.btnScRowDel.setEnabled(true);

			ctrlLockHeader();

			summary();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 船費削除ボタン
	 */
	protected void btnDEL_OWN_Click() {

		try {

			// With nothing selected, message I00096 is shown and no rows are touched.
			if (mainView.ctrlDetailPanel.ownTable.getSelectedRows().length == 0) {
				showMessage(mainView, "I00096", new Object[] { "C00516" });
				return;
			}

			// 選択行を取得
			int selectedRow = mainView.ctrlDetailPanel.ownTable.getSelectedRow();

			// 行削除
			mainView.ctrlDetailPanel.ownTable.removeSelectedRows();

			// When the last ship-cost row goes, the related buttons are disabled and every order
			// lock is released.
			if (mainView.ctrlDetailPanel.ownTable.getRowCount() == 0) {

				mainView.ctrlDetailPanel.btnScTri.btn.setEnabled(false);
				mainView.ctrlDetailPanel.btnScTriClear.setEnabled(false);

				mainView.ctrlDetailPanel.btnScRowDel.setEnabled(false);

				mainView.ctrlDetailPanel.btnScTax.setEditable(false);

				// 発注テーブル全ロック解除
				request(getOrderManagerClass(), "unlockAll");

			} else {

				// 行削除後の行を選択状態
				if (selectedRow >= mainView.ctrlDetailPanel.ownTable.getRowCount()) {
					// Keeps the selection on a valid row. For example, with three rows and the
					// last one (index 2) deleted, two rows remain, so 2 is moved back to 1.
					selectedRow = mainView.ctrlDetailPanel.ownTable.getRowCount() - 1;
				}

				mainView.ctrlDetailPanel.ownTable.setRowSelection(selectedRow);
			}

			// Re-evaluates the header lock from the new row counts and then re-totals the slip.
			ctrlLockHeader();

			summary();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 予算削除ボタン
	 */
	protected void btnDEL_BDT_Click() {
		try {

			if (mainView.ctrlDetailPanel.avcTable.getSelectedRows().length == 0) {
				showMessage(mainView, "I00096", new Object[] { "C00516" });
				return;
			}

			// 選択行を取得
			int selectedRow = mainView.ctrlDetailPanel.avcTable.getSelectedRow();

			// 行削除
			mainView.ctrlDetailPanel.avcTable.removeSelectedRows();

			if (mainView.ctrlDetailPanel.avcTable.getRowCount() == 0) {

				// 各コンポーネントを非活性にする
				mainView.ctrlDetailPanel.btnBdtRowDel.setEnabled(false);
				// When the budget table empties, the budget header lock is released, the
				// slip-number list is cleared and the budget date becomes editable again.
				mainView.ctrlDetailPanel.btnBdtTax.setEnabled(false);

				// 予算伝票ヘッダのロック解除
				request(getManagerClass(), "unlockSlipBudgetHeader");

				mainView.ctrlDetailPanel.ctrlSlipNoList.clear();

				mainView.ctrlDetailPanel.ctrlBdtDate.setEditable(true);

			} else {

				// 行削除後の行を選択状態
				if (selectedRow >= mainView.ctrlDetailPanel.avcTable.getRowCount()) {
					// Same selection clamp as for ship-cost rows: an index past the end moves to
					// the new last row.
					selectedRow = mainView.ctrlDetailPanel.avcTable.getRowCount() - 1;
				}

				mainView.ctrlDetailPanel.avcTable.setRowSelection(selectedRow);
			}

			ctrlLockHeader();

			summary();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 管理費消込処理
	 */
	protected void btnErase_MANA_Click() {
		// Mode ERS_MANA makes checkInput require only the common header fields. This handler has
		// no catch of its own.
		mode = Mode.ERS_MANA;

		if (!checkInput()) {
			return;
		}

		// BS消込ダイアログ
		BSEraseDialogCtrl dialog = new BSEraseDialogCtrl(mainView, getProgramInfo(), getPnlCompany());
		dialog.setCurrentSlipNo(mainView.ctrlSlipNo.getValue());
		dialog.setBaseDate(mainView.ctrlSlipDate.getValue());
		dialog.setCustomer(mainView.ctrlCustomer.getEntity());
		dialog.setDepartment(mainView.ctrlDepartment.getEntity());
		// Passes the lines already erased in both the management-fee and charter tables to the
		// dialog.
		List<SWK_DTL> eraseList = getNowEraseList();
		dialog.setNowEraseList(eraseList);

		// Only a return value of 1 from the dialog leads to rows being added.
		if (dialog.show() != 1) {
			return;
		}

		// 戻り値を明細に設定
		List<SWK_DTL> list = dialog.getSelectedList();
		// Each picked balance line is rebuilt by toDetail as a credit line before being added as a
		// management-fee row.
		for (SWK_DTL bs : list) {
			mainView.ctrlDetailPanel.setManagerRow(toDetail(bs), mode);
		}

		// 各コンポーネントを活性・非活性にする
		mainView.ctrlDetailPanel.btnManaRowDel.setEnabled(true);

		// Selects the last row, which is the most recently added one.
		mainView.ctrlDetailPanel.manaTable.setRowSelection(mainView.ctrlDetailPanel.manaTable.getRowCount() - 1);

		ctrlLockHeader();

		summary();
	}

	/**
	 * 管理費行追加処理
	 */
	protected void btnADD_MANA_Click() {
		try {

			// Mode ADD_MANA only requires the common header fields. Passing null adds a blank row,
			// which reflectSlip later fills from the SCControl manager item.
			mode = Mode.ADD_MANA;

			if (!checkInput()) {
				return;
			}

			mainView.ctrlDetailPanel.setManagerRow(null, mode);
			mainView.ctrlDetailPanel.manaTable.setRowSelection(mainView.ctrlDetailPanel.manaTable.getRowCount() - 1);
			mainView.ctrlDetailPanel.btnManaRowDel.setEnabled(true);

			ctrlLockHeader();
		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 管理費行削除処理
	 */
	protected void btnDEL_MANA_Click() {
		try {

			if (mainView.ctrlDetailPanel.manaTable.getSelectedRows().length == 0) {
				showMessage(mainView, "I00096", new Object[] { "C00516" });
				return;
			}

			// 消込ロック解除
			for (int row : mainView.ctrlDetailPanel.manaTable.getSelectedRows()) {
				if (!Util.isNullOrEmpty(
						mainView.ctrlDetailPanel.manaTable.getRowValueAt(row, SC0020SlipDatailListsPanel.MANA_ACCT.bean))) {
					PaymentSlip bean = (PaymentSlip) mainView.ctrlDetailPanel.manaTable.getRowValueAt(row,
							SC0020SlipDatailListsPanel.MANA_ACCT.bean);

					if (!Util.isNullOrEmpty(bean.getSwkDtl())) {
						unlock(bean.getSwkDtl());
					}
				}
			}

			// 選択行を取得
			int selectedRow = mainView.ctrlDetailPanel.manaTable.getSelectedRow();

			// 行削除
			mainView.ctrlDetailPanel.manaTable.removeSelectedRows();

			if (mainView.ctrlDetailPanel.manaTable.getRowCount() == 0) {

				// 各コンポーネントを活性・非活性にする
				mainView.ctrlDetailPanel.btnManaRowDel.setEnabled(false);

			} else {

				// 行削除後の行を選択状態
				if (selectedRow >= mainView.ctrlDetailPanel.manaTable.getRowCount()) {
					// Same clamp as the other tables: an index past the end moves to the new last
					// row.
					selectedRow = mainView.ctrlDetailPanel.manaTable.getRowCount() - 1;
				}

				mainView.ctrlDetailPanel.manaTable.setRowSelection(selectedRow);
			}

			ctrlLockHeader();

			summary();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 傭船消込ボタンイベント処理
	 */
	protected void btnErase_CHT_Click() {

		// Mode ERS_CHT only requires the common header fields. Like the management-fee erase, this
		// handler has no catch of its own.
		mode = Mode.ERS_CHT;

		if (!checkInput()) {
			return;
		}

		// BS消込ダイアログ
		BSEraseDialogCtrl dialog = new BSEraseDialogCtrl(mainView, getProgramInfo(), getPnlCompany());
		dialog.setCurrentSlipNo(mainView.ctrlSlipNo.getValue());
		dialog.setBaseDate(mainView.ctrlSlipDate.getValue());
		dialog.setCustomer(mainView.ctrlCustomer.getEntity());
		dialog.setDepartment(mainView.ctrlDepartment.getEntity());

		// The dialog receives the erase lines from both tables, as in btnErase_MANA_Click.
		List<SWK_DTL> eraseList = getNowEraseList();
		dialog.setNowEraseList(eraseList);

		if (dialog.show() != 1) {
			return;
		}

		// 戻り値を明細に設定
		List<SWK_DTL> list = dialog.getSelectedList();
		for (SWK_DTL dtl : list) {

			// Each picked line is rebuilt by toDetail before being added as a charter row.
			mainView.ctrlDetailPanel.setChartererRow(toDetail(dtl), mode);
		}

		// 各コンポーネントを活性・非活性にする
		mainView.ctrlDetailPanel.btnChtRowDel.setEnabled(true);

		// 最終行
		int selectedRow = mainView.ctrlDetailPanel.chtTable.getRowCount() - 1;

		// 傭船行選択
		mainView.ctrlDetailPanel.chtTable.setRowSelection(selectedRow);

		// 傭船三国間をセット
		mainView.ctrlDetailPanel.ctrlSprdCht(selectedRow);

		ctrlLockHeader();

		summary();
	}

	/**
	 * 傭船行追加処理
	 */
	protected void btnADD_CHT_Click() {
		try {

			mode = Mode.ADD_CHT;

			if (!checkInput()) {
				return;
			}

			// A null detail adds a blank charter row. The charterer picker is enabled so a
			// charterer can be chosen for it.
			mainView.ctrlDetailPanel.setChartererRow(null, mode);

			int maxCount = mainView.ctrlDetailPanel.chtTable.getRowCount();
			mainView.ctrlDetailPanel.chtTable.setRowSelection(maxCount - 1);

			// 各コンポーネントを活性・非活性にする
			mainView.ctrlDetailPanel.btnCht.btn.setEnabled(true);
			mainView.ctrlDetailPanel.btnChtRowDel.setEnabled(true);

			ctrlLockHeader();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 傭船行削除処理
	 */
	protected void btnDEL_CHT_Click() {
		try {

			if (mainView.ctrlDetailPanel.chtTable.getSelectedRows().length == 0) {
				showMessage(mainView, "I00096", new Object[] { "C00516" });
				return;
			}

			// 消込ロック解除
			for (int row : mainView.ctrlDetailPanel.chtTable.getSelectedRows()) {
				if (!Util.isNullOrEmpty(
						mainView.ctrlDetailPanel.chtTable.getRowValueAt(row, SC0020SlipDatailListsPanel.CHT_ACCT.bean))) {
					PaymentSlip bean = (PaymentSlip) mainView.ctrlDetailPanel.chtTable.getRowValueAt(row,
							SC0020SlipDatailListsPanel.CHT_ACCT.bean);

					if (!Util.isNullOrEmpty(bean.getSwkDtl())) {
						unlock(bean.getSwkDtl());
					}
				}
			}

			// 選択行を取得
			int selectedRow = mainView.ctrlDetailPanel.chtTable.getSelectedRow();

			// 行削除
			mainView.ctrlDetailPanel.chtTable.removeSelectedRows();

			// An empty charter table disables both the row-delete button and the charterer picker.
			if (mainView.ctrlDetailPanel.chtTable.getRowCount() == 0) {

				// 各コンポーネントを活性・非活性にする
				mainView.ctrlDetailPanel.btnChtRowDel.setEnabled(false);
				mainView.ctrlDetailPanel.btnCht.btn.setEnabled(false);

			} else {

				// 削除後の行を選択状態
				if (selectedRow >= mainView.ctrlDetailPanel.chtTable.getRowCount()) {
					selectedRow = mainView.ctrlDetailPanel.chtTable.getRowCount() - 1;
				}

				// 傭船行選択
				mainView.ctrlDetailPanel.chtTable.setRowSelection(selectedRow);

				// 傭船三国間をセット
				mainView.ctrlDetailPanel.ctrlSprdCht(selectedRow);
			}

			ctrlLockHeader();

			summary();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 現在消込中の明細リストを取得
	 * 
	 * @return List
	 */
	protected List<SWK_DTL> getNowEraseList() {

		// Collects the SWK_DTL of every management-fee and charter row that has a non-empty slip
		// number. Rows with no bean, no SWK_DTL or no slip number, such as blank added rows, are
		// skipped.
		List<SWK_DTL> eraseList = new ArrayList<SWK_DTL>();

		for (int row = 0; row < mainView.ctrlDetailPanel.manaTable.getRowCount(); row++) {
			PaymentSlip bean = (PaymentSlip) mainView.ctrlDetailPanel.manaTable.getRowValueAt(row,
					SC0020SlipDatailListsPanel.MANA_ACCT.bean);

			if (bean == null || bean.getSwkDtl() == null || Util.isNullOrEmpty(bean.getSwkDtl().getSWK_DEN_NO())) {
				continue;
			}

			// 消込
			eraseList.add(bean.getSwkDtl());

		}

		for (int row = 0; row < mainView.ctrlDetailPanel.chtTable.getRowCount(); row++) {

			PaymentSlip bean = (PaymentSlip) mainView.ctrlDetailPanel.chtTable.getRowValueAt(row,
					SC0020SlipDatailListsPanel.CHT_ACCT.bean);

			if (bean == null || bean.getSwkDtl() == null || Util.isNullOrEmpty(bean.getSwkDtl().getSWK_DEN_NO())) {
				continue;
			}

			// 消込
			eraseList.add(bean.getSwkDtl());

		}

		return eraseList;
	}

	/**
	 * 明細の有無によるヘッダーのロック・アンロック
	 */
	protected void ctrlLockHeader() {

		int avc = mainView.ctrlDetailPanel.avcTable.getRowCount();
		int own = mainView.ctrlDetailPanel.ownTable.getRowCount();
		int mana = mainView.ctrlDetailPanel.manaTable.getRowCount();
		int cht = mainView.ctrlDetailPanel.chtTable.getRowCount();

		// The header is locked while any table has a row, except in edit mode. For example, one
		// management-fee row in mode ADD_MANA gives a total of 1, so O/D, company, vessel,
		// customer and currency become read-only.
		if ((avc + own + mana + cht) != 0 && mode != Mode.EDIT) {

			mainView.ctrlOD.setEnabled(false);

			setCompanyEditable(false);

			mainView.ctrlCompanyVessel.ctrlVessel.setEditable(false);
			mainView.ctrlCustomer.setEditable(false);
			mainView.ctrlCurrency.setEditable(false);
		} else {

			// With no rows, or in edit mode, the header fields are editable again. Company editing
			// still depends on group accounting.
			mainView.ctrlOD.setEnabled(true);

			setCompanyEditable(true);

			mainView.ctrlCompanyVessel.ctrlVessel.setEditable(true);
			mainView.ctrlCustomer.setEditable(true);
			mainView.ctrlCurrency.setEditable(true);
		}
	}

	/**
	 * 予算伝票番号のセット
	 * 
	 * @param slipNoList 伝票番号リスト
	 */
	protected void setSlipNoList(List<String> slipNoList) {

		// Joins the budget slip numbers with "・": for example, ["A1", "A2"] gives "A1・A2". An
		// empty list yields an empty string.
		String budSlipNo = "";
		for (String no : slipNoList) {
			if (Util.isNullOrEmpty(budSlipNo)) {
				budSlipNo += no;
			} else {
				budSlipNo += "・" + no;
			}
		}

		mainView.ctrlDetailPanel.ctrlSlipNoList.clear();
		mainView.ctrlDetailPanel.ctrlSlipNoList.setValue(budSlipNo);

		// The joined numbers are put in front of the remark with a space, unless the remark
		// already starts with them. For example, "rent" becomes "A1・A2 rent", and importing the
		// same numbers again leaves it unchanged.
		String remark = mainView.ctrlSlipRemark.getNames();
		if (!remark.startsWith(budSlipNo)) {
			remark = budSlipNo + " " + remark;
			mainView.ctrlSlipRemark.setNames(remark);
		}
	}

	/**
	 * 会社の編集可否を設定する(グループ会計の場合のみ編集可)
	 * 
	 * @param isEditable
	 */
	protected void setCompanyEditable(boolean isEditable) {
		// The company field is editable only when group accounting is on. Otherwise it stays
		// read-only whatever isEditable is.
		if (getCompany().getAccountConfig().isUseGroupAccount()) {
			mainView.ctrlCompanyVessel.ctrlCompany.setEditable(isEditable);
		} else {
			mainView.ctrlCompanyVessel.ctrlCompany.setEditable(false);
		}
	}

	/**
	 * 船費管理情報取得
	 * 
	 * @param companyCode 会社コード
	 * @return SCControl 船費管理情報
	 * @throws TException 例外
	 */
	protected SCControl getSCControl(String companyCode) throws TException {

		// Loads the control record with its item information through SCControlManager
		// "getIncludeItemInfo" for the given company code.
		return (SCControl) request(SCControlManager.class, "getIncludeItemInfo", companyCode);
	}

	/**
	 * 検索条件を取得
	 * 
	 * @return 検索条件
	 */
	protected PaymentScSearchCondition getSearchCondition() {
		PaymentScSearchCondition condition = new PaymentScSearchCondition();
		// Only BUDGET and DELETE fill the condition. Every other mode gets an empty
		// PaymentScSearchCondition.
		switch (mode) {
			case BUDGET:
				condition.setKaiCode(getCompany().getCode());

				condition.setOwnCode(getPnlCompany().getCode());
				condition.setVesselCode(mainView.ctrlCompanyVessel.ctrlVessel.getCode());
				condition.setCustomerCode(mainView.ctrlCustomer.getCode());
				condition.setOdType((ODType) mainView.ctrlOD.getSelected());
				// Budget year and month come from the panel company's fiscal period applied to the
				// budget date. The budget date range runs from DateUtil.getFirstDate to
				// DateUtil.getLastDate of that same date.
				condition.setBudgetYear(getPnlCompany().getFiscalPeriod()
						.getFiscalYear(mainView.ctrlDetailPanel.ctrlBdtDate.getValue()));
				condition.setBudgetGetudo(getPnlCompany().getFiscalPeriod()
						.getFiscalMonth(mainView.ctrlDetailPanel.ctrlBdtDate.getValue()));

				condition.setCurCode(mainView.ctrlCurrency.getCode());

				condition.setBudgetDateFrom(DateUtil.getFirstDate(mainView.ctrlDetailPanel.ctrlBdtDate.getValue()));
				condition.setBudgetDateTo(DateUtil.getLastDate(mainView.ctrlDetailPanel.ctrlBdtDate.getValue()));
				break;

			case DELETE:
				// Deletion targets the slip type recorded when the slip was loaded, not the one
				// the current amounts would pick.
				condition.setSlipType(slipTypeBefore);
				condition.setKaiCode(getCompany().getCode()); // ログイン会社
				condition.setOwnCode(getPnlCompany().getCode());
				condition.setSlipNo(mainView.ctrlSlipNo.getValue());
				break;

			default:
				break;
		}

		return condition;
	}

	/**
	 * ヘッダ情報セット
	 * 
	 * @param ps
	 */
	protected void setScSlipData(PaymentSlip ps) {

		SC_SIHA_HDR scHdr = ps.getScHdr();
		SWK_HDR swkHdr = ps.getSwkHdr();

		// O/D
		mainView.ctrlOD.setSelectON(ODType.get(scHdr.getOdKbn()));
		changedODType(ODType.get(scHdr.getOdKbn()));

		// 伝票番号・日付
		mainView.ctrlSlipNo.setSlipNo(scHdr.getSlipNo());
		mainView.ctrlSlipNo.setUpdateCount(swkHdr.getSWK_UPD_CNT());
		mainView.ctrlSlipDate.setValue(scHdr.getSlipDate());
		// Each value is set and then followed by its changed handler so the detail panel is kept
		// in step with the header.
		changedSlipDate();

		// 会社
		mainView.ctrlCompanyVessel.ctrlCompany.setEntity(ps.getCompany());
		changedCompany();

		// 船
		mainView.ctrlCompanyVessel.ctrlVessel.setCode(scHdr.getVesselCode());
		// The vessel is set after changedCompany, because that handler clears the department.
		mainView.ctrlCompanyVessel.ctrlVessel.setNames(scHdr.getVesselNames());
		changedVessel();

		// 得意先
		Customer customer = new Customer();
		customer.setCompanyCode(scHdr.getOwnCode());
		customer.setCode(scHdr.getCustomerCode());
		customer.setNames(scHdr.getCustomerNames());
		mainView.ctrlCustomer.setEntity(customer);
		changedCustomer();

		// 部門
		Department department = new Department();
		// The department is set after changedVessel, so it is not overwritten by the
		// vessel-department copy.
		department.setCompanyCode(scHdr.getOwnCode());
		department.setCode(scHdr.getDepCode());
		department.setNames(scHdr.getDepNames());
		mainView.ctrlDepartment.setEntity(department);
		changedDepartment();

		// 支払系コンポーネント
		if (apSlipType.getCode().equals(scHdr.getDenSyuCode()) && SlipKind.PURCHASE.equals(SlipKind.get(apSlipType.getDataType()))) {
			if (!Util.isNullOrEmpty(swkHdr.getPaymentSetting())) {
				mainView.ctrlPaymentSetting.setEntity(swkHdr.getPaymentSetting());
			} else {
				mainView.ctrlPaymentSetting.setCode(swkHdr.getSWK_TJK_CODE());
			}

			if (!Util.isNullOrEmpty(swkHdr.getPaymentMethod())) {
				mainView.ctrlPaymentMethod.setEntity(swkHdr.getPaymentMethod());
			} else {
				mainView.ctrlPaymentMethod.setCode(swkHdr.getSWK_HOH_CODE());
				mainView.ctrlPaymentMethod.refleshEntity();
			}

			mainView.ctrlDrawingBank.setCode(swkHdr.getSWK_CBK_CODE());
			mainView.ctrlDrawingBank.refleshEntity();

			mainView.ctrlPaymentDay.setPaymentDateType(PaymentDateType.getPaymentDateType(swkHdr.getSWK_SIHA_KBN()));
			mainView.ctrlPaymentDay.setPaymentDate(swkHdr.getSWK_SIHA_DATE());
			mainView.chkSuspension.setSelected(BooleanUtil.toBoolean(swkHdr.getSWK_HORYU_KBN()));
		} else {
			mainView.ctrlPaymentSetting.clear();
			mainView.ctrlPaymentMethod.clear();
			mainView.ctrlDrawingBank.clear();
			mainView.ctrlPaymentDay.clear();
		}

		// 請求日・請求書番号
		mainView.ctrlEvidenceNo.setValue(scHdr.getBillNo());
		mainView.btnAttach.setAttachments(swkHdr.getAttachments());
		mainView.ctrlEvidenceDate.setValue(scHdr.getBillDate());

		// 通貨
		mainView.ctrlCurrency.setCode(scHdr.getCurCode());
		mainView.ctrlCurrency.setNames(scHdr.getCurNames());
		mainView.ctrlCurrency.refleshEntity();
		// Currency is restored before the rate, because changedCurrency overwrites the rate with
		// the looked-up one.
		changedCurrency();

		// 通貨・レート
		mainView.ctrlRate.setValue(scHdr.getExRate().toString());
		// The stored rate is put back after changedCurrency, and changedRate recomputes the key
		// amount from whatever input amount is still on screen.
		changedRate();

		// 値セット
		mainView.ctrlInputAmount.setNumber(DecimalUtil.toBigDecimalNVL(scHdr.getInKin()));
		// Both stored amounts are then written, and changedKeyAmount (not changedInputAmount) is
		// called, so the stored key amount is kept rather than recalculated.
		mainView.ctrlKeyAmount.setNumber(DecimalUtil.toBigDecimalNVL(scHdr.getKin()));
		changedKeyAmount();

		// 摘要
		mainView.ctrlSlipRemark.setCode(scHdr.getSlipRemarkCode());
		mainView.ctrlSlipRemark.setNames(scHdr.getSlipRemark());
		// The original registration date is kept so that reflectHeader and reflectSlip can reuse
		// it when the edited slip is saved.
		inpDate = scHdr.getInpDate();

		// 明細セット
		mainView.ctrlDetailPanel.dispatch(ps.getScPayList());

		mainView.btnDelete.setEnabled(true);
		// A loaded slip keeps its O/D, company, vessel, customer and currency read-only, while
		// Delete becomes available.
		mainView.ctrlOD.setEnabled(false);

		// ボタン制御
		// 会計区分。グループ会計の場合は編集可、単独会計の場合は編集不可
		setCompanyEditable(false);

		mainView.ctrlCompanyVessel.ctrlVessel.setEditable(false);
		mainView.ctrlCustomer.setEditable(false); // 編集時得意先不可
		mainView.ctrlCurrency.setEditable(false); // 通貨
	}

	/**
	 * 画面の入力をチェックする
	 * 
	 * @return true:可<br>
	 *         false:不可
	 */
	public boolean checkInput() {

		// 予算
		if (mode.equals(Mode.BUDGET)) {

			// The checks depend on mode. BUDGET, SC, ADD_* and ERS_* run the common header checks
			// plus a few extras. SETTLE runs the full registration checks. EDIT and DELETE fall
			// through to true.
			if (!checkCommonInput()) {
				return false;
			}

			// A budget import also needs a budget date.
			if (Util.isNullOrEmpty(mainView.ctrlDetailPanel.ctrlBdtDate.getValue())) {
				showMessage(mainView, "I00037", new Object[] { "C00606" });
				mainView.ctrlDetailPanel.ctrlBdtDate.requestFocus();
				return false;
			}
		}

		// 船費
		if (mode.equals(Mode.SC)) {

			if (!checkCommonInput()) {
				return false;
			}
			
			// A ship-cost import also needs a department.
			if(! checkInputBlank(mainView.ctrlDepartment.code, mainView.ctrlDepartment.btn.getLangMessageID())){
				return false;
			}
		}

		// 行追加
		if (mode.equals(Mode.ADD_MANA) || mode.equals(Mode.ADD_CHT)) {

			if (!checkCommonInput()) {
				return false;
			}
		}

		// 消込
		if (mode.equals(Mode.ERS_MANA) || mode.equals(Mode.ERS_CHT)) {

			if (!checkCommonInput()) {
				return false;
			}
		}

		if (mode.equals(Mode.SETTLE)) {

			// Row-level problems are collected here so they can all be shown at once, instead of
			// stopping at the first one.
			List<Message> listmsg = new ArrayList<Message>();

			Message msg = null;

			// 共通入力チェック
			if (!checkCommonInput()) {
				return false;
			}

			// Registration needs a department and a remark name, in addition to the common fields.
			if(! checkInputBlank(mainView.ctrlDepartment.code, mainView.ctrlDepartment.btn.getLangMessageID())){
				return false;
			}
			if(! checkInputBlank(mainView.ctrlSlipRemark.name, "C00569")){
				return false;
			}
			// Payment setting, method, drawing bank and, when visible, the payment day are
			// required only when the input amount or the key amount is non-zero.
			if (BigDecimal.ZERO.compareTo(mainView.ctrlInputAmount.getBigDecimal()) != 0
					|| BigDecimal.ZERO.compareTo(mainView.ctrlKeyAmount.getBigDecimal()) != 0) {

				
				//支払条件
				if(! checkInputBlank(mainView.ctrlPaymentSetting.code, "C01185")){
					return false;
				}
				
				// 支払方法
				if(! checkInputBlank(mainView.ctrlPaymentMethod.code, "C00233")){
					return false;
				}
				

				// 振り出し銀行
				if(! checkInputBlank(mainView.ctrlDrawingBank.code, "C01634")){
					return false;
				}
				
				// 支払日
				if (mainView.ctrlPaymentDay.isVisible() && Util.isNullOrEmpty(mainView.ctrlPaymentDay.getPaymentDate())) {
					showMessage(mainView, "I00037", new Object[] { "C01098" });
					mainView.ctrlPaymentDay.calendar.requestFocus();
					return false;
				}
			}

			// At least one row must exist across the four tables.
			if (mainView.ctrlDetailPanel.avcTable.getRowCount() == 0
					&& mainView.ctrlDetailPanel.ownTable.getRowCount() == 0
					&& mainView.ctrlDetailPanel.manaTable.getRowCount() == 0
					&& mainView.ctrlDetailPanel.chtTable.getRowCount() == 0) {

				showMessage(mainView, "I00037", new Object[] { "C00516" });
				mainView.btnEntry.requestFocus();
				return false;
			}

			// For O/D type MD with budget rows, a budget date is required.
			if (ODType.MD == mainView.ctrlOD.getSelected() && mainView.ctrlDetailPanel.avcTable.getRowCount() > 0
					&& Util.isNullOrEmpty(mainView.ctrlDetailPanel.ctrlBdtDate.getValue())) {

				showMessage(mainView, "I00037", new Object[] { "C00606" });
				mainView.ctrlDetailPanel.ctrlBdtDate.requestFocus();
				return false;
			}
			
			TTable avcTbl = mainView.ctrlDetailPanel.avcTable;
			if (avcTbl.getRowCount() > 0) {
				Item item = null;
				ConsumptionTax tax = null;
				// 行数分チェック
				int rowCount = avcTbl.getRowCount();
				String error = "I00558";
				// For each budget row, a null or zero foreign amount, rate or key amount adds
				// I00558 with the 1-based row number and the column name. For example, row index 0
				// with AMT_LCL zero reports row 1.
				for (int row = 0; row < rowCount; row++) {
					if (DecimalUtil.isNullOrZero(DecimalUtil
							.toBigDecimalNVL(avcTbl.getRowValueAt(row, SC0020SlipDatailListsPanel.AVC_RUNNING_COST.AMT_LCL)))) {
						msg = new Message(error, new Object[] { (row + 1),
								SC0020SlipDatailListsPanel.AVC_RUNNING_COST.AMT_LCL.getName() });
						
						listmsg.add(msg);

					}

				
					if (DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimalNVL(
							(avcTbl.getRowValueAt(row, SC0020SlipDatailListsPanel.AVC_RUNNING_COST.RATE))))) {
						msg = new Message(error, new Object[] { (row + 1),
								SC0020SlipDatailListsPanel.AVC_RUNNING_COST.RATE.getName() });
						listmsg.add(msg);

					}

					if (DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimalNVL(
							(avcTbl.getRowValueAt(row, SC0020SlipDatailListsPanel.AVC_RUNNING_COST.AMT_BASE))))) {
						msg = new Message(error, new Object[] { (row + 1),
								SC0020SlipDatailListsPanel.AVC_RUNNING_COST.AMT_BASE.getName() });
						listmsg.add(msg);

					}

					item = (Item) avcTbl
							.getRowValueAt(row, SC0020SlipDatailListsPanel.AVC_RUNNING_COST.itemBean);

					tax = (ConsumptionTax) avcTbl.getRowValueAt(row,
							SC0020SlipDatailListsPanel.AVC_RUNNING_COST.taxBean);

					// 課税科目の場合
					if (item.getPreferedItem().isUsePurchaseTaxation() || item.getPreferedItem().isUseSalesTaxation()
					) {
					

						// 税区分
						if (Util.isNullOrEmpty(
								(avcTbl.getRowValueAt(row, SC0020SlipDatailListsPanel.AVC_RUNNING_COST.ZEI_CODE)))) {
							msg = new Message(error, new Object[] { (row + 1),
									SC0020SlipDatailListsPanel.AVC_RUNNING_COST.ZEI_CODE.getName() });
							listmsg.add(msg);

						}
						// 非課税・税率0以外の場合
						if (!Util.isNullOrEmpty(tax) && TaxType.NOT.value != tax.getTaxType().value
								&& BigDecimal.ZERO.compareTo(tax.getRate()) != 0) {

							// 税計算区分
							if (Util.isNullOrEmpty(avcTbl.getRowValueAt(row, SC0020SlipDatailListsPanel.AVC_RUNNING_COST.ZEI_CAL))) {
								msg = new Message(error,
										new Object[] { (row + 1),
												SC0020SlipDatailListsPanel.AVC_RUNNING_COST.ZEI_CAL.getName() });
								listmsg.add(msg);

							}
							if (DecimalUtil.isNullOrZero(
									DecimalUtil.toBigDecimalNVL(avcTbl.getRowValueAt(row, SC0020SlipDatailListsPanel.AVC_RUNNING_COST.IN_ZEI_AMOUNT)))) {
								msg = new Message(error,
										new Object[] { (row + 1),
												SC0020SlipDatailListsPanel.AVC_RUNNING_COST.IN_ZEI_AMOUNT.getName() });
								listmsg.add(msg);

							}

						}

					}

				}
			}
			
			TTable ownTbl = mainView.ctrlDetailPanel.ownTable;
			
			if (ownTbl.getRowCount() > 0) {
				Item item = null;
				ConsumptionTax tax = null;

				int rowCount = ownTbl.getRowCount();
				String error = "I00559";
				// Ship-cost rows get the same amount and tax checks, reported with I00559.
				for (int row = 0; row < rowCount; row++) {
					if (DecimalUtil.isNullOrZero(DecimalUtil
							.toBigDecimalNVL((ownTbl.getRowValueAt(row, SC0020SlipDatailListsPanel.OWN_ACCT.AMT_LCL))))) {
						msg = new Message(error,
								new Object[] { (row + 1), SC0020SlipDatailListsPanel.OWN_ACCT.AMT_LCL.getName() });
						listmsg.add(msg);

					}
					

					if (DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimalNVL(
							(ownTbl.getRowValueAt(row, SC0020SlipDatailListsPanel.OWN_ACCT.RATE))))) {
						msg = new Message(error, new Object[] { (row + 1),
								SC0020SlipDatailListsPanel.OWN_ACCT.getName(SC0020SlipDatailListsPanel.OWN_ACCT.RATE) });
						listmsg.add(msg);

					}

					if (DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimalNVL(
							(ownTbl.getRowValueAt(row, SC0020SlipDatailListsPanel.OWN_ACCT.AMT_BASE))))) {
						msg = new Message(error,
								new Object[] { (row + 1), SC0020SlipDatailListsPanel.OWN_ACCT.AMT_BASE.getName() });
						listmsg.add(msg);

					}

					item = (Item) ownTbl.getRowValueAt(row, SC0020SlipDatailListsPanel.OWN_ACCT.itemBean);
					tax = (ConsumptionTax) ownTbl.getRowValueAt(row, SC0020SlipDatailListsPanel.OWN_ACCT.taxBean);

					// 課税科目の場合
					if (item.getPreferedItem().isUsePurchaseTaxation() || item.getPreferedItem().isUseSalesTaxation()) {
						

						// 税区分
						if (Util.isNullOrEmpty((ownTbl.getRowValueAt(row, SC0020SlipDatailListsPanel.OWN_ACCT.ZEI_CODE)))) {
							msg = new Message(error,
									new Object[] { (row + 1), SC0020SlipDatailListsPanel.OWN_ACCT.ZEI_CODE.getName() });
							listmsg.add(msg);

						}
						// 非課税・税率0以外の場合
						if (!Util.isNullOrEmpty(tax) && TaxType.NOT.value != tax.getTaxType().value
								&& BigDecimal.ZERO.compareTo(tax.getRate()) != 0) {

							// 税計算区分
							if (Util.isNullOrEmpty(ownTbl.getRowValueAt(row, SC0020SlipDatailListsPanel.OWN_ACCT.ZEI_CAL))) {
								msg = new Message(error, new Object[] { (row + 1),
										SC0020SlipDatailListsPanel.OWN_ACCT.ZEI_CAL.getName() });
								listmsg.add(msg);

							}
							if (DecimalUtil.isNullOrZero(DecimalUtil
									.toBigDecimalNVL(ownTbl.getRowValueAt(row, SC0020SlipDatailListsPanel.OWN_ACCT.IN_ZEI_AMOUNT)))) {
								msg = new Message(error,
										new Object[] { (row + 1),
												SC0020SlipDatailListsPanel.OWN_ACCT.IN_ZEI_AMOUNT.getName() });
								listmsg.add(msg);

							}

						}

					}

				}
			}
			if (mainView.ctrlDetailPanel.manaTable.getRowCount() > 0) {
				// 行数分チェック
				int rowCount = mainView.ctrlDetailPanel.manaTable.getRowCount();
				String error = "I00560";
				// Management-fee rows are checked only for their three amounts, reported with
				// I00560.
				for (int row = 0; row < rowCount; row++) {
					if (DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimalNVL((mainView.ctrlDetailPanel.manaTable
							.getRowValueAt(row, SC0020SlipDatailListsPanel.MANA_ACCT.AMT_LCL))))) {
						msg = new Message(error, new Object[] { (row + 1),
								SC0020SlipDatailListsPanel.MANA_ACCT.getName(SC0020SlipDatailListsPanel.MANA_ACCT.AMT_LCL) });
						listmsg.add(msg);

					}

					if (DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimalNVL(
							(mainView.ctrlDetailPanel.manaTable.getRowValueAt(row, SC0020SlipDatailListsPanel.MANA_ACCT.RATE))))) {
						msg = new Message(error, new Object[] { (row + 1),
								SC0020SlipDatailListsPanel.MANA_ACCT.getName(SC0020SlipDatailListsPanel.MANA_ACCT.RATE)});
						listmsg.add(msg);

					}

					if (DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimalNVL(
							(mainView.ctrlDetailPanel.manaTable.getRowValueAt(row, SC0020SlipDatailListsPanel.MANA_ACCT.AMT_BASE))))) {
						msg = new Message(error, new Object[] { (row + 1),
								SC0020SlipDatailListsPanel.MANA_ACCT.getName(SC0020SlipDatailListsPanel.MANA_ACCT.AMT_BASE)});
						listmsg.add(msg);

					}

				}
			}
			
			if (mainView.ctrlDetailPanel.chtTable.getRowCount() > 0) {
				//行数分チェック
				int rowCount = mainView.ctrlDetailPanel.chtTable.getRowCount();
				String error = "I00561";
				// Charter rows are checked only for their three amounts, reported with I00561.
				for (int row = 0; row < rowCount; row++) {
					if (DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimalNVL((mainView.ctrlDetailPanel.chtTable
							.getRowValueAt(row, SC0020SlipDatailListsPanel.CHT_ACCT.AMT_LCL))))) {
						msg = new Message(error, new Object[] { (row + 1),
								SC0020SlipDatailListsPanel.CHT_ACCT.getName(SC0020SlipDatailListsPanel.CHT_ACCT.AMT_LCL) });
						listmsg.add(msg);

					}

					if (DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimalNVL(
							(mainView.ctrlDetailPanel.chtTable.getRowValueAt(row, SC0020SlipDatailListsPanel.CHT_ACCT.RATE))))){
						msg = new Message(error, new Object[] { (row + 1),
								SC0020SlipDatailListsPanel.CHT_ACCT.getName(SC0020SlipDatailListsPanel.CHT_ACCT.RATE)});
						listmsg.add(msg);

					}

					if (DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimalNVL(
							(mainView.ctrlDetailPanel.chtTable.getRowValueAt(row, SC0020SlipDatailListsPanel.CHT_ACCT.AMT_BASE))))){
						msg = new Message(error, new Object[] { (row + 1),
								SC0020SlipDatailListsPanel.CHT_ACCT.getName(SC0020SlipDatailListsPanel.CHT_ACCT.AMT_BASE)});
						listmsg.add(msg);

					}

				}
			}
			
			// Any row errors are shown together in one list, and registration stops.
			if (!listmsg.isEmpty()) {
				
				showMessageList(listmsg);
				
				return false;
				  
			}

			// Despite the names, headkin holds the input amount and headinkin holds the key
			// amount. Only the combination of a negative key amount with a positive input amount
			// is rejected; for example, key -100 with input 50 gives I00563.
			BigDecimal headkin = mainView.ctrlInputAmount.getBigDecimal();
			BigDecimal headinkin = mainView.ctrlKeyAmount.getBigDecimal();
			// 基軸通貨金額と外貨金額の符号不一致チェック
			if (BigDecimal.ZERO.compareTo(headinkin) > 0 && BigDecimal.ZERO.compareTo(headkin) < 0) {
				showMessage(mainView, "I00563");
				mainView.ctrlInputAmount.requestFocus();
				return false;
			}

			// 通貨が基軸通貨の場合の金額未入力
			if (keyCurrency.getCode().equals(mainView.ctrlCurrency.getCode()) && DecimalUtil.isZero(headinkin)) {
				showMessage("I00037", new Object[] { mainView.ctrlInputAmount.getLabel().getText() });
				mainView.ctrlInputAmount.requestFocus();
				return false;
			}

			// 集計処理
			summary();
			BigDecimal kin = mainView.ctrlDetailPanel.ctrlDiff.getBigDecimal();
			if (!DecimalUtil.isZero(kin) && DecimalUtil.isZero(headinkin)) {
				showMessage("I00037", new Object[] { mainView.ctrlKeyAmount.getLabel().getText() });
				mainView.ctrlKeyAmount.requestFocus();
				return false;
			}

			// 借方金額と貸方金額の桁数チェック
			if (!checkInputLenth(mainView.ctrlDetailPanel.ctrlFcCrTotal.getField(), "CSC045")) {
				return false;
			}

			if (!checkInputLenth(mainView.ctrlDetailPanel.ctrlFcDrTotal.getField(), "CSC045")) {
				return false;
			}

			if (!checkInputLenth(mainView.ctrlDetailPanel.ctrlCrTotal.getField(), "CSC046")) {
				return false;
			}

			if (!checkInputLenth(mainView.ctrlDetailPanel.ctrlDrTotal.getField(), "CSC046")) {
				return false;
			}

			// 不一致チェック
			if (!DecimalUtil.isNullOrZero(kin)) {
				showMessage(mainView, "I00562");
				mainView.ctrlInputAmount.requestFocus();
				return false;
			}

			// The slip date is checked against closing and the allowed prior period, first for the
			// login company and then for the panel company.
			if (mainView.ctrlSlipDate.isClosed()) {
				showMessage("I00134", new Object[] { getCompany().getNames() });
				return false;
			}

			if (mainView.ctrlSlipDate.isPriorOver()) {
				showMessage("I00133", new Object[] { getCompany().getNames() });
				return false;
			}

			if (mainView.ctrlSlipDate.isClosed(getPnlCompany(), 0)) {
				showMessage("I00134", new Object[] { getPnlCompany().getNames() });
				return false;
			}

			if (mainView.ctrlSlipDate.isPriorOver(getPnlCompany())) {
				showMessage("I00133", new Object[] { getPnlCompany().getNames() });
				return false;
			}

			// ログイン会社基軸通貨と明細先会社基軸通貨が異なる場合は実行不可
			String curLogin = keyCurrency.getCode();
			String curOwn = getPnlCompany().getAccountConfig().getKeyCurrency().getCode();
			if (!curLogin.equals(curOwn)) {
				showMessage(mainView, "I00564");
				mainView.ctrlCompanyVessel.ctrlCompany.code.requestFocus();
				return false;
			}

		}

		return true;
	}

	/**
	 * 画面をクリアする
	 */
	protected void clearView() {

		// ロック解除
		unlock();

		slip = null;
		mode_settle = Mode.SETTLE_NEW;

		// ボタン制御
		switchNew();

		// 画面クリア
		clearComponents();

		// 入力の最初のコンポーネントにフォーカスを設定
		requestFocusFirst();
	}

	/**
	 * 区分を変更する(Header)
	 * 
	 * @param type 区分
	 */
	protected void changedODType(ODType type) {

		// The O/D type only reconfigures the detail panel; the header is not changed.
		mainView.ctrlDetailPanel.setODType(type);

	}

	/**
	 * ヘッダーの金額チェック
	 * 
	 * @return true:可
	 */
	protected boolean checkHeaderAmountInput() {

		// 通貨入力チェック
		if (!checkInputBlank(mainView.ctrlCurrency.code, mainView.ctrlCurrency.btn.getText())) {
			return false;
		}

		// レート入力チェック
		if (!checkInputBlank(mainView.ctrlRate.getField(), mainView.ctrlRate.getLabel().getText())) {
			return false;
		}

		// 通貨が基軸通貨の場合、入力金額必須
		BigDecimal inKin = mainView.ctrlInputAmount.getBigDecimal();
		// With the key currency selected, the input amount is required.
		if (keyCurrency.getCode().equals(mainView.ctrlCurrency.getCode()) && DecimalUtil.isZero(inKin)) {
			showMessage("I00037", new Object[] { mainView.ctrlInputAmount.getLabel().getText() });
			mainView.ctrlInputAmount.requestFocus();
			return false;
		}

		// 基軸通貨入力
		BigDecimal kin = mainView.ctrlKeyAmount.getBigDecimal();
		// The key amount is required whatever the currency.
		if (DecimalUtil.isZero(kin)) {
			showMessage("I00037", new Object[] { mainView.ctrlKeyAmount.getLabel().getText() });
			mainView.ctrlKeyAmount.requestFocus();
			return false;
		}

		// 両方に値が入っている場合の符号チェック
		if (!DecimalUtil.isZero(inKin) && inKin.signum() != kin.signum()) {
			showMessage("I00125");
			mainView.ctrlKeyAmount.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * @return false:エラーあり
	 * @throws TException
	 */
	protected boolean checkError() throws TException {
		@SuppressWarnings("unchecked")
		List<Message> errorList = (List<Message>) request(getManagerClass(), "checkError", ps);

		if (!errorList.isEmpty()) {
			// When term checking is off, any error at all is shown as a list and blocks the save.
			if (!conf.isSlipTermCheck()) {
				showMessageList("I00338", errorList);
				return false;
			}

			// 期間外エラーのみ確認対象
			for (Message error : errorList) {
				// With term checking on, a CLOSED error blocks with W01136, TERM_OUT errors are
				// passed over, and any other error type shows the list and blocks.
				if (error.getErrorType() == SlipError.CLOSED) {
					showMessage("W01136");
					return false;
				} else if (error.getErrorType() == SlipError.TERM_OUT) {
					continue;
				}
				showMessageList("I00338", errorList);
				return false;
			}

			// 期間外エラーによる確認
			if (ConfermMessageListDialog.OK_OPTION != showConfermMessageList("Q00054", errorList)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 画面を初期化
	 */
	@Override
	protected void clearComponents() {

		// The base controller's reset runs first, then the detail panel and header defaults are
		// restored.
		super.clearComponents();

		mainView.ctrlDetailPanel.clearConponents();

		// ヘッダ情報
		mainView.ctrlOD.setEnabled(true);
		// O/D always returns to OD after a clear.
		mainView.ctrlOD.setSelectON(ODType.OD);
		changedODType(ODType.OD);

		mainView.ctrlCompanyVessel.setCompanyEntity(getCompany());

		changedCompany();
		mainView.ctrlCompanyVessel.ctrlVessel.clear();

		mainView.ctrlDepartment.clear();

		clearPaymentComponents(true); // 請求先、支払条件、振出銀行、支払日

		mainView.ctrlEvidenceNo.clear();

		mainView.ctrlCurrency.clear();
		mainView.ctrlRate.clear();
		mainView.ctrlInputAmount.clear();
		mainView.ctrlKeyAmount.clear();
		// Rebuilds headerDetail with zero amounts, so the totals reset together with the fields.
		changedKeyAmount();

		// 船・部門コンポーネントの初期化
		if (scCtrl.isVesselDepartment()) {
			// 船部門は「する」
			// (入力不可、入力した船の船コードを反映、なければ空にする)
			mainView.ctrlDepartment.setEditable(false);

		} else {
			// 船部門は「しない」
			// (ログインユーザの部門入力可)
			if (isDefaultBlankDepartment()) {
				mainView.ctrlDepartment.setEntity(null);
			} else {
				mainView.ctrlDepartment.setEntity(getUser().getDepartment());
			}
		}
		changedDepartment();

		setCompanyEditable(true);

		// ヘッダの通貨リセット
		setCurrecy(keyCurrency);
		// These two lines override the editability set by setCurrecy: the currency becomes
		// editable again and the key amount read-only.
		mainView.ctrlCurrency.setEditable(true);
		mainView.ctrlKeyAmount.setEditable(false);
	}

	/**
	 * 請求先・支払条件・振出銀行・支払日のクリア
	 * 
	 * @param isAllClear 支払日・支払保留もクリアするか
	 */
	protected void clearPaymentComponents(boolean isAllClear) {

		// The customer is cleared and made editable, and payment setting and drawing bank are left
		// read-only until a customer is chosen.
		mainView.ctrlCustomer.clear();
		mainView.ctrlCustomer.setEditable(true);
		mainView.ctrlDetailPanel.setCustomer(null);

		mainView.ctrlPaymentSetting.clear();
		mainView.ctrlPaymentSetting.setEditable(false); // 得意先選択時に許可

		mainView.ctrlPaymentMethod.clear();
		mainView.ctrlDrawingBank.clear();

		// changedCustomer passes false, so clearing the customer keeps the payment day and the
		// suspension flag.
		if (isAllClear) {
			mainView.ctrlPaymentDay.clear();
			mainView.chkSuspension.setSelected(false);
		}

		mainView.ctrlPaymentSetting.setEditable(false);
		mainView.ctrlDrawingBank.setEditable(false);
	}

	@Override
	protected void dispatch() {

		// Fills the controls from the base slip header after the base controller has dispatched
		// it.
		super.dispatch();

		SWK_HDR hdr = slip.getHeader();

		// ヘッダ情報
		changedDepartment();

		setCurrecy(hdr.getCurrency());
		mainView.ctrlEvidenceNo.setValue(hdr.getSWK_SEI_NO()); // 請求書No

		mainView.ctrlRate.setNumber(hdr.getSWK_CUR_RATE());

		// The amounts are first set from IN_KIN and KIN, then replaced further down by the payment
		// amounts that reflectHeader actually stores.
		mainView.ctrlInputAmount.setNumber(hdr.getSWK_IN_KIN()); // 外貨
		mainView.ctrlKeyAmount.setNumber(hdr.getSWK_KIN()); // 基軸通貨

		// 支払系コンポーネント
		mainView.ctrlCustomer.setEntity(hdr.getCustomer());

		if (hdr.getCustomer() != null) {
			mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(hdr.getCustomer().getCode());
			mainView.ctrlDetailPanel.setCustomer(hdr.getCustomer());
		} else {
			mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(null);
		}

		mainView.ctrlPaymentSetting.setEntity(hdr.getPaymentSetting());
		mainView.ctrlPaymentSetting.setEditable(true);

		mainView.ctrlPaymentMethod.setEntity(hdr.getPaymentMethod());
		// The drawing bank is shown only when the chosen payment method needs an account.
		if (mainView.ctrlPaymentMethod.isNeedInputAccount()) {
			mainView.ctrlDrawingBank.setEntity(hdr.getBankAccount());
		} else {
			mainView.ctrlDrawingBank.setEntity(null);
		}
		mainView.ctrlPaymentDay.setPaymentDateType(hdr.getPaymentType());

		// With isModify true (the default), the stored payment date is kept. Otherwise the date is
		// recomputed from the payment date type.
		if (!isModify) {
			mainView.ctrlPaymentDay.setPaymentDate();
		} else {
			mainView.ctrlPaymentDay.setPaymentDate(hdr.getSWK_SIHA_DATE());
		}
		mainView.chkSuspension.setSelected(hdr.isSuspended());

		// These payment amounts are the values that stay on screen, and changedKeyAmount then
		// rebuilds headerDetail from them.
		mainView.ctrlInputAmount.setNumber(hdr.getSWK_IN_SIHA_KIN()); // 外貨
		mainView.ctrlKeyAmount.setNumber(hdr.getSWK_SIHA_KIN()); // 基軸通貨

		changedKeyAmount();

	}

	/**
	 * ヘッダ情報を反映する
	 * 
	 * @param hdr
	 */
	@Override
	protected void reflectHeader(SWK_HDR hdr) {

		// The base slip header is filled from the controls. The amounts end up only in the payment
		// and invoice fields, because SWK_IN_KIN and SWK_KIN are set and then nulled again further
		// down.
		super.reflectHeader(hdr);

		// 部署
		hdr.setDepartment(mainView.ctrlDepartment.getEntity());

		// 請求書No
		hdr.setSWK_SEI_NO(mainView.ctrlEvidenceNo.getValue());

		// 通貨
		hdr.setCurrency(mainView.ctrlCurrency.getEntity());

		// レート
		hdr.setSWK_CUR_RATE(mainView.ctrlRate.getBigDecimal());

		// 外貨
		hdr.setSWK_IN_KIN(mainView.ctrlInputAmount.getBigDecimal());

		// 基軸通貨
		hdr.setSWK_KIN(mainView.ctrlKeyAmount.getBigDecimal());

		// ----------
		// 支払系

		// 得意先
		hdr.setCustomer(mainView.ctrlCustomer.getEntity());

		// 支払条件
		hdr.setPaymentSetting(mainView.ctrlPaymentSetting.getEntity());

		// 支払方法
		hdr.setPaymentMethod(mainView.ctrlPaymentMethod.getEntity());

		// 振出銀行
		hdr.setBankAccount(mainView.ctrlDrawingBank.getEntity());

		// 支払日
		hdr.setPaymentType(mainView.ctrlPaymentDay.getPaymentDateType());
		hdr.setSWK_SIHA_DATE(mainView.ctrlPaymentDay.getPaymentDate());

		// 支払保留
		hdr.setSuspended(mainView.chkSuspension.isSelected());

		// 外貨
		hdr.setSWK_IN_KIN(null);

		// 基軸通貨
		hdr.setSWK_KIN(null);

		// 仕入金額(外貨)
		hdr.setSWK_IN_SIHA_KIN(mainView.ctrlInputAmount.getBigDecimal());

		// 仕入金額(基軸)
		hdr.setSWK_SIHA_KIN(mainView.ctrlKeyAmount.getBigDecimal());

		// 請求通貨レート
		hdr.setSWK_INV_CUR_RATE(mainView.ctrlRate.getBigDecimal());

		// 請求金額
		hdr.setSWK_INV_KIN(mainView.ctrlInputAmount.getBigDecimal());

	}

	/**
	 * 部門を変更する
	 */
	protected void changedDepartment() {

		// Passes the department, or null, to the detail panel.
		Department dep = mainView.ctrlDepartment.getEntity();

		mainView.ctrlDetailPanel.setDepartment(dep);

	}

	/**
	 * 通貨を変更する
	 */
	protected void changedCurrency() {

		// setCurrecy resets the rate to 1 or empty. For a foreign currency, getCurrencyRate then
		// supplies the dated rate and changedRate recomputes the key amount.
		Currency currency = mainView.ctrlCurrency.getEntity();
		setCurrecy(currency);
		if (currency == null) {
			return;
		}

		mainView.ctrlRate.setNumberValue(getCurrencyRate());
		changedRate();

	}

	/**
	 * 通貨を設定する
	 * 
	 * @param currency
	 */
	protected void setCurrecy(Currency currency) {
		// The currency is passed to the detail panel before the null check, so clearing it clears
		// the detail side as well.
		mainView.ctrlCurrency.setEntity(currency);
		mainView.ctrlDetailPanel.setCurrency(currency);

		// Without a currency, the rate and key amount are cleared and locked, and the totals are
		// rebuilt.
		if (currency == null) {
			mainView.ctrlRate.clear();
			mainView.ctrlRate.setEditable(false);

			mainView.ctrlKeyAmount.clear();
			mainView.ctrlKeyAmount.setEditable(false);
			changedKeyAmount();
			return;
		}

		// With the key currency, the rate is fixed at 1 and both rate and key amount are
		// read-only. With a foreign currency, the rate starts empty and both become editable.
		boolean isKey = keyCurrency.getCode().equals(currency.getCode());
		mainView.ctrlRate.setEditable(!isKey);
		mainView.ctrlKeyAmount.setEditable(!isKey);
		// The currency stays editable only while the slip has no number, that is, for a new slip.
		mainView.ctrlCurrency.setEditable(Util.isNullOrEmpty(mainView.ctrlSlipNo.getValue()));

		// レート
		mainView.ctrlRate.setNumberValue(isKey ? BigDecimal.ONE : null);
		changedRate();

		// 入力金額の小数桁
		int digit = currency.getDecimalPoint();
		// The input amount's decimal places follow the selected currency, and the key amount is
		// then recomputed from it.
		mainView.ctrlInputAmount.setDecimalPoint(digit);

		changedInputAmount();

	}

	/**
	 * レートを変更する
	 */
	protected void changedRate() {

		// 表示用
		mainView.ctrlDetailPanel.setRate(mainView.ctrlRate.getBigDecimal());

		Currency currency = mainView.ctrlCurrency.getEntity();

		// 通貨が入らないと計算しない
		if (currency == null || mainView.ctrlInputAmount.isEmpty()) {
			return;
		}

		// 基軸通貨金額の自動設定
		BigDecimal inAmount = mainView.ctrlInputAmount.getBigDecimal();
		mainView.ctrlKeyAmount.setNumber(convertKeyAmount(inAmount));

		changedKeyAmount();
	}

	/**
	 * 外貨額を変更する
	 */
	protected void changedInputAmount() {

		// 基軸通貨金額の自動設定
		BigDecimal inAmount = DecimalUtil.avoidNull(mainView.ctrlInputAmount.getBigDecimal());
		// A null input amount is treated as zero, which convertKeyAmount turns into a zero key
		// amount.
		mainView.ctrlKeyAmount.setNumber(convertKeyAmount(inAmount));

		changedKeyAmount();
	}

	/**
	 * 基軸通貨金額を変更する
	 */
	protected void changedKeyAmount() {

		// A fresh SWK_DTL is built on each change, with nulls replaced by zero, so summary()
		// always sees the current header amounts.
		headerDetail = new SWK_DTL();

		BigDecimal inAmount = DecimalUtil.avoidNull(mainView.ctrlInputAmount.getBigDecimal());
		BigDecimal amount = DecimalUtil.avoidNull(mainView.ctrlKeyAmount.getBigDecimal());
		headerDetail.setSWK_IN_KIN(inAmount);
		headerDetail.setSWK_KIN(amount);
		summary();

	}

	/**
	 * 通貨レートの自動設定
	 * 
	 * @return 通貨レート
	 */
	protected BigDecimal getCurrencyRate() {

		try {
			Currency currency = mainView.ctrlCurrency.getEntity();

			// Without a currency there is no rate (null). The key currency gets exactly 1.
			if (currency == null) {
				return null;
			}

			// 基軸通貨
			if (currency.getCode().equals(keyCurrency.getCode())) {
				return BigDecimal.ONE;
			}

			Date date = mainView.ctrlSlipDate.getValue();

			// 決算時の場合
			boolean isClosing = mainView.ctrlCloseEntry.isSelected();
			return (BigDecimal) request(RateManager.class, isClosing ? "getSettlementRate" : "getRate", currency, date);

		} catch (TException ex) {
			// A lookup failure is reported and null is returned. changedSlipDate then clears the
			// rate field.
			errorHandler(ex);
			return null;
		}
	}

	/**
	 * 外貨金額を基準に基軸通貨額を計算する
	 * 
	 * @param inAmount 外貨
	 * @return 基軸通貨額
	 */
	protected BigDecimal convertKeyAmount(BigDecimal inAmount) {

		// A null or zero amount, a missing currency, or a null or zero rate returns zero without
		// calling the calculator.
		if (DecimalUtil.isNullOrZero(inAmount)) {
			return BigDecimal.ZERO;
		}

		BigDecimal rate = mainView.ctrlRate.getBigDecimal();
		Currency currency = mainView.ctrlCurrency.getEntity();
		if (currency == null || DecimalUtil.isNullOrZero(rate)) {
			return BigDecimal.ZERO;
		}

		// Rounding and conversion method come from the configuration. Decimal places are those of
		// the key currency, and the rate power comes from the selected currency.
		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();

		param.setExchangeFraction(conf.getExchangeFraction()); // 端数処理
		param.setConvertType(conf.getConvertType()); // 換算方法
		param.setDigit(keyCurrency.getDecimalPoint()); // 基軸通貨の小数部桁数
		param.setForeignAmount(inAmount); // 外貨額
		param.setRate(rate); // レート
		param.setRatePow(currency.getRatePow()); // レートの補正係数

		// 基軸通貨金額を算出
		return calculator.exchangeKeyAmount(param);
	}

	/**
	 * 基軸通貨金額を基準に外貨金額を計算する
	 * 
	 * @param keyAmount 基軸通貨金額
	 * @return 外貨金額
	 */
	protected BigDecimal convertForeignAmount(BigDecimal keyAmount) {

		// Mirror of convertKeyAmount, except that the result is rounded to the foreign currency's
		// decimal places.
		if (DecimalUtil.isNullOrZero(keyAmount)) {
			return BigDecimal.ZERO;
		}

		BigDecimal rate = mainView.ctrlRate.getBigDecimal();
		Currency currency = mainView.ctrlCurrency.getEntity();
		if (currency == null || DecimalUtil.isNullOrZero(rate)) {
			return BigDecimal.ZERO;
		}

		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();

		param.setExchangeFraction(conf.getExchangeFraction()); // 端数処理
		param.setConvertType(conf.getConvertType()); // 換算方法
		param.setDigit(currency.getDecimalPoint()); // 外貨の小数部桁数
		param.setKeyAmount(keyAmount); // 基軸通貨金額
		param.setRate(rate); // レート
		param.setRatePow(currency.getRatePow()); // レートの補正係数

		// 外貨金額を算出
		return calculator.exchangeForeignAmount(param);
	}

	/**
	 * 起票日が変化した場合の関連データの処理
	 */
	@Override
	protected void changedSlipDate() {
		super.changedSlipDate();

		Date slipDate = mainView.ctrlSlipDate.getValue();

		// 起票日に応じたレートを再設定する
		BigDecimal old = mainView.ctrlRate.getBigDecimal();
		BigDecimal nuw = getCurrencyRate();

		if (nuw == null) {
			mainView.ctrlRate.clear();

		} else if (old.compareTo(nuw) != 0) {
			mainView.ctrlRate.setNumberValue(nuw);
			changedRate();
		}

		// コンポーネント
		mainView.ctrlCompanyVessel.ctrlCompany.getSearchCondition().setValidTerm(slipDate);
		mainView.ctrlCompanyVessel.ctrlVessel.getSearchCondition().setValidTerm(slipDate);
		mainView.ctrlDepartment.getSearchCondition().setValidTerm(slipDate);
		mainView.ctrlCurrency.getSearchCondition().setValidTerm(slipDate);
		mainView.ctrlCustomer.getSearchCondition().setValidTerm(slipDate);
		mainView.ctrlPaymentSetting.getSearchCondition().setValidTerm(slipDate);
		mainView.ctrlPaymentMethod.getSearchCondition().setValidTerm(slipDate);
		mainView.ctrlDrawingBank.getSearchCondition().setValidTerm(slipDate);
		mainView.ctrlDetailPanel.setBaseDate(slipDate);

	}

	/**
	 * 会社変更時処理
	 */
	protected void changedCompany() {

		// Uses getPnlCompany, which falls back to the login company when the field resolves to
		// nothing.
		Company company = getPnlCompany();

		// 明細
		mainView.ctrlDetailPanel.setHeaderCompany(company);

		// クリア
		mainView.ctrlDepartment.clear();

		if (company == null) {
			mainView.ctrlDepartment.setEditable(false); // 部門
			return;
		}

		// 部門検索条件
		mainView.ctrlDepartment.getSearchCondition().setCompanyCode(company.getCode());

		// With vessel-department on, the department stays read-only, since changedVessel fills it.
		if (!scCtrl.isVesselDepartment()) {
			// 船部門を使用しない
			mainView.ctrlDepartment.setEditable(true); // 部門
		}
	}

	/**
	 * 船
	 */
	protected void changedVessel() {

		// The vessel entity is passed to the detail panel on every change.
		Vessel vessel = mainView.ctrlCompanyVessel.ctrlVessel.getEntity();

		// 明細
		mainView.ctrlDetailPanel.setVessel(vessel);

		if (scCtrl.isVesselDepartment()) {
			// 船部門を使用

			// 入力した船の船コードを部門コードに反映、なければ空にする
			mainView.ctrlDepartment.setCode(Util.isNullOrEmpty(vessel) ? null : vessel.getCode());

			mainView.ctrlDepartment.refleshEntity();
		}
	}

	/**
	 * 得意先変更時処理
	 */
	protected void changedCustomer() {

		// The customer is passed to the detail panel before any checks run.
		Customer customer = mainView.ctrlCustomer.getEntity();

		mainView.ctrlDetailPanel.setCustomer(customer);

		// Clearing the customer clears the payment fields but keeps the payment day and
		// suspension.
		if (customer == null) {
			clearPaymentComponents(false);
			return;
		}

		// 支払系
		if (!SlipKind.PURCHASE.equals(SlipKind.get(apSlipType.getDataType()))) {
			return;
		}

		mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(customer.getCode());
		mainView.ctrlPaymentSetting.setEditable(true);

		// 支払条件を取得
		PaymentSettingSearchCondition condition = new PaymentSettingSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCustomerCode(customer.getCode());
		condition.setValidTerm(mainView.ctrlSlipDate.getValue());
		PaymentSetting bean = getPaymentSetting(condition);
		mainView.ctrlPaymentSetting.setEntity(bean);

		changedPaymentSetting();

	}

	/**
	 * 支払条件取得
	 * 
	 * @param condition
	 * @return PaymentSetting 支払条件
	 */
	protected PaymentSetting getPaymentSetting(PaymentSettingSearchCondition condition) {
		try {
			@SuppressWarnings("unchecked")
			List<PaymentSetting> list = (List<PaymentSetting>) request(PaymentSettingManager.class, "get", condition);

			// An empty result gives null, and a lookup TException also gives null without any
			// message.
			if (list == null || list.isEmpty()) {
				return null;
			}

			return list.get(0);
		} catch (TException ex) {
			return null;
		}
	}

	/**
	 * 支払条件変更時処理
	 */
	protected void changedPaymentSetting() {

		// 支払条件が入っていれば支払方法等にセット
		PaymentSetting bean = mainView.ctrlPaymentSetting.getEntity();

		if (bean != null) {
			// The setting supplies the payment method. The drawing bank is kept only when that
			// method needs an account.
			mainView.ctrlPaymentMethod.setEntity(bean.getPaymentMethod());

			if (mainView.ctrlPaymentMethod.isNeedInputAccount()) {
				mainView.ctrlDrawingBank.setEntity(bean.getBankAccount());
			} else {
				mainView.ctrlDrawingBank.setEntity(null);
			}
			mainView.ctrlPaymentDay.setPaymentDateType(bean.getPaymentDateType()); // 支払区分
			// The payment day is recomputed from the setting's date type.
			mainView.ctrlPaymentDay.setPaymentDate(); // 支払日
		} else {
			mainView.ctrlPaymentMethod.clear();
		}

		// The drawing bank may change the header currency, so it is re-applied on every
		// payment-setting change.
		changedDrawingBank();
	}

	/**
	 * 振出銀行変更時処理
	 */
	protected void changedDrawingBank() {
		// 通貨が編集不可の場合は処理しない
		if (!mainView.ctrlCurrency.code.isEditable()) {
			// When the currency is read-only (for example on a loaded slip, or while detail rows
			// lock the header), the bank never changes it.
			return;
		}

		// 振出銀行の値が入っていれば、その銀行の通貨を初期表示する
		BankAccount bean = mainView.ctrlDrawingBank.getEntity();
		// A bank with a currency code switches the header currency to that code, which reloads the
		// rate and recomputes the key amount.
		if (bean != null && !Util.isNullOrEmpty(bean.getCurrencyCode())) {
			mainView.ctrlCurrency.setCode(bean.getCurrencyCode());
			mainView.ctrlCurrency.refleshEntity();
			changedCurrency();
		}
	}

	// ---------------------------------------------------------------------------------------------------------
	// ---------- チェック処理開始 ----------

	/**
	 * 画面の入力をチェックする(ヘッダ、支払情報、金額、摘要)
	 * 
	 * @return true:可<br>
	 *         false:不可
	 */
	protected boolean checkHeaderInput() {

		// 会社
		if(! checkInputBlank(mainView.ctrlCompanyVessel.ctrlCompany.code, mainView.ctrlCompanyVessel.ctrlCompany.btn.getText())){
			// Checks run in screen order and stop at the first blank field.
			return false;
		}
		
		// 船
		if(! checkInputBlank(mainView.ctrlCompanyVessel.ctrlVessel.code, mainView.ctrlCompanyVessel.ctrlVessel.btn.getText())){
			return false;
		}
			
		// 部門
		if(! checkInputBlank(mainView.ctrlDepartment.code, mainView.ctrlDepartment.btn.getText())){
			return false;
		}
		
		// 得意先
		if(! checkInputBlank(mainView.ctrlCustomer.code, mainView.ctrlCustomer.btn.getText())){
			return false;
		}
		
		//支払条件
		if(! checkInputBlank(mainView.ctrlPaymentSetting.code, mainView.ctrlPaymentSetting.btn.getText())){
			return false;
		}
		
		// 支払方法
		if(! checkInputBlank(mainView.ctrlPaymentMethod.code, mainView.ctrlPaymentMethod.btn.getText())){
			return false;
		}
		
		// 振り出し銀行
		if(! checkInputBlank(mainView.ctrlDrawingBank.code, mainView.ctrlDrawingBank.btn.getText())){
			return false;
		}
		
		// 支払日
		if (!checkInputBlank(mainView.ctrlPaymentDay.calendar, " C01098")) {
			return false;
		}
		// The payment day must be a valid date.
		if (!mainView.ctrlPaymentDay.isPaymentDate()) {
			super.showMessage(mainView, "I00042");
			mainView.ctrlPaymentDay.requestTextFocus();
			return false;
		}
		// When Util.isSmallerThenByYMD(slip date, payment date) is false, I00046 is shown and
		// focus moves to the payment day.
		if (!Util.isSmallerThenByYMD(mainView.ctrlSlipDate.getValue(), mainView.ctrlPaymentDay.getPaymentDate())) {
			super.showMessage(mainView, "I00046");
			mainView.ctrlPaymentDay.requestTextFocus();
			return false;
		}

		// The currency, rate and amount rules of checkHeaderAmountInput then apply.
		if (!checkHeaderAmountInput()) {
			return false;
		}

		// 摘要
		if (!checkInputBlank(mainView.ctrlSlipRemark.name, "C00384")) {
			return false;
		}

		return true;
	}

	/**
	 * 画面の入力をチェックする(共通入力)
	 * 
	 * @return true:可<br>
	 *         false:不可
	 */
	protected boolean checkCommonInput() {

		// 起票日
		if (Util.isNullOrEmpty(mainView.ctrlSlipDate.getValue())) {
			// The slip date is checked first, because the rate and the lookups depend on it.
			showMessage(mainView, "I00037", new Object[] { "C00599" });
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}

		// 会社
		if(! checkInputBlank(mainView.ctrlCompanyVessel.ctrlCompany.code, mainView.ctrlCompanyVessel.ctrlCompany.btn.getLangMessageID())){
			return false;
		}
		
		// 船
		if(! checkInputBlank(mainView.ctrlCompanyVessel.ctrlVessel.code, mainView.ctrlCompanyVessel.ctrlVessel.btn.getLangMessageID())){
			return false;
		}
		
		// 得意先
		if(! checkInputBlank(mainView.ctrlCustomer.code, mainView.ctrlCustomer.btn.getLangMessageID())){
			return false;
		}
		
		// 通貨		
		if(! checkInputBlank(mainView.ctrlCurrency.code,  mainView.ctrlCurrency.btn.getLangMessageID())){
			return false;
		}
		
		// レート
		if(! checkInputBlank(mainView.ctrlRate.getField(), "C00556")) {
			return false;
		}
	
		return true;
	}

	/**
	 * 入力された値が最大値以内かを判断する
	 * 
	 * @param field 入力値項目
	 * @param name 金額の名前
	 * @return true:可
	 */
	protected boolean checkInputLenth(TTextField field, String name) {

		// The value must be below 9999999999999 and at least -9999999999999. So 9999999999999
		// itself is rejected while -9999999999999 passes, and the message receives the precision
		// 13 as its limit.
		BigDecimal plus = new BigDecimal("9999999999999");
		BigDecimal minus = new BigDecimal("-9999999999999");

		if (!Util.isNullOrEmpty(field.getValue())
				&& (convertBigDecimal(field.getValue()).compareTo(plus) >= 0
						|| convertBigDecimal(field.getValue()).compareTo(minus) < 0)) {
			// メッセージ表示
			showMessage(mainView, "I00403", new Object[] { name, plus.precision() });
			// エラーだった場合のフォーカスをセット
			field.requestFocusInWindow();
			return false;
		}

		return true;
	}

	/**
	 * BigDecimalに変換する
	 * 
	 * @param value 数値
	 * @return BigDecimal 数値
	 */
	protected static BigDecimal convertBigDecimal(Object value) {

		// A null value is replaced with Util.avoidNull before conversion.
		return DecimalUtil.toBigDecimal(Util.avoidNull(value));
	}

	/**
	 * Pdf出力ファイル名取得
	 * 
	 * @return Pdf出力ファイル名
	 */
	protected String getPrintName() {
		// The PDF preview file is named from word CSC142 plus ".pdf".
		return getWord("CSC142");
	}

	/**
	 * avcTable専用テーブルキー
	 * 
	 * @return テーブルキー
	 */
	protected String getAvcTableKeyName() {
		// Budget table key, built as program code, "_avn_" and user code.
		return getProgramCode() + "_" + "avn" + "_" + getUserCode();
	}

	/**
	 * ownTable専用テーブルキー
	 * 
	 * @return テーブルキー
	 */
	protected String getOwnTableKeyName() {
		// Ship-cost table key, built as program code, "_own_" and user code.
		return getProgramCode() + "_" + "own" + "_" + getUserCode();
	}

	/**
	 * manaTable専用テーブルキー
	 * 
	 * @return テーブルキー
	 */
	protected String getManaTableKeyName() {
		// Management-fee table key, built as program code, "_mana_" and user code.
		return getProgramCode() + "_" + "mana" + "_" + getUserCode();
	}

	/**
	 * chtTable専用テーブルキー
	 * 
	 * @return テーブルキー
	 */
	protected String getChtTableKeyName() {
		// Charter table key, built as program code, "_cht_" and user code.
		return getProgramCode() + "_" + "cht" + "_" + getUserCode();
	}

	// ---------- チェック処理終了 ----------
	// ---------------------------------------------------------------------------------------------------------
	// ---------- 保存処理開始 ----------

	/**
	 * BS消込ビーンを仕訳明細ビーンに再構築
	 * 
	 * @param bs BS消込ビーン
	 * @return 仕訳明細ビーン
	 */
	protected SWK_DTL toDetail(SWK_DTL bs) {

		// The source line is kept in bsDetail, which unlock(SWK_DTL) uses to release its lock and
		// reflectSlip uses to recognise an erase row.
		SWK_DTL dtl = new SWK_DTL();

		dtl.setBsDetail(bs);

		dtl.setKAI_CODE(getCompanyCode());
		dtl.setSWK_DEN_NO(bs.getSWK_DEN_NO());
		// The detail belongs to the panel company, while KAI_CODE is the login company code.
		dtl.setSWK_K_KAI_CODE(getPnlCompany().getCode());
		dtl.setSWK_K_KAI_NAME_S(getPnlCompany().getNames());

		dtl.setSWK_DEP_CODE(bs.getSWK_DEP_CODE());
		dtl.setSWK_DEP_NAME_S(bs.getSWK_DEP_NAME_S());

		// 科目
		dtl.setSWK_KMK_CODE(bs.getSWK_KMK_CODE());
		dtl.setSWK_KMK_NAME_S(bs.getSWK_KMK_NAME_S());
		dtl.setSWK_HKM_CODE(bs.getSWK_HKM_CODE());
		dtl.setSWK_HKM_NAME_S(bs.getSWK_HKM_NAME_S());
		dtl.setSWK_UKM_CODE(bs.getSWK_UKM_CODE());
		dtl.setSWK_UKM_NAME_S(bs.getSWK_UKM_NAME_S());

		// 発生日
		dtl.setHAS_DATE(bs.getSWK_DEN_DATE());

		// 税区分・税額
		dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);

		// The remark is the source line's remark, cut to 80 by StringUtil.leftBX.
		dtl.setSWK_GYO_TEK(StringUtil.leftBX(bs.getSWK_GYO_TEK(), 80));

		// Every erase line is built as a credit with the source's foreign and key amounts.
		dtl.setDC(Dc.CREDIT);

		dtl.setSWK_IN_KIN(bs.getSWK_IN_KIN());
		dtl.setSWK_KIN(bs.getSWK_KIN());

		// 取引先・従業員・管理項目セット
		dtl.setSWK_TRI_CODE(bs.getSWK_TRI_CODE()); // 取引先
		dtl.setSWK_TRI_NAME_S(bs.getSWK_TRI_NAME_S());
		dtl.setSWK_EMP_CODE(bs.getSWK_EMP_CODE()); // 従業員
		dtl.setSWK_EMP_NAME_S(bs.getSWK_EMP_NAME_S());

		dtl.setSWK_KNR_CODE_1(bs.getSWK_KNR_CODE_1()); // 管理項目
		dtl.setSWK_KNR_NAME_S_1(bs.getSWK_KNR_NAME_S_1());
		dtl.setSWK_KNR_CODE_2(bs.getSWK_KNR_CODE_2()); // 管理項目
		dtl.setSWK_KNR_NAME_S_2(bs.getSWK_KNR_NAME_S_2());
		dtl.setSWK_KNR_CODE_3(bs.getSWK_KNR_CODE_3()); // 管理項目
		dtl.setSWK_KNR_NAME_S_3(bs.getSWK_KNR_NAME_S_3());
		dtl.setSWK_KNR_CODE_4(bs.getSWK_KNR_CODE_4()); // 管理項目
		dtl.setSWK_KNR_NAME_S_4(bs.getSWK_KNR_NAME_S_4());
		dtl.setSWK_KNR_CODE_5(bs.getSWK_KNR_CODE_5()); // 管理項目
		dtl.setSWK_KNR_NAME_S_5(bs.getSWK_KNR_NAME_S_5());
		dtl.setSWK_KNR_CODE_6(bs.getSWK_KNR_CODE_6()); // 管理項目
		dtl.setSWK_KNR_NAME_S_6(bs.getSWK_KNR_NAME_S_6());

		dtl.setSWK_HM_1(bs.getSWK_HM_1()); // 非会計明細1
		dtl.setSWK_HM_2(bs.getSWK_HM_2()); // 非会計明細2
		dtl.setSWK_HM_3(bs.getSWK_HM_3()); // 非会計明細3

		dtl.setSWK_CUR_CODE(bs.getSWK_CUR_CODE()); // 通貨コード

		dtl.setCUR_DEC_KETA(bs.getCUR_DEC_KETA()); // 小数点桁数
		dtl.setCUR_RATE_POW(bs.getCUR_RATE_POW()); // レート係数

		dtl.setSWK_CUR_RATE(bs.getSWK_CUR_RATE()); // 通貨レート
		// The erase flag starts at 0 for the new line. buildDetail then attaches the entity
		// objects.
		dtl.setSWK_KESI_KBN(0); // 消込区分

		return buildDetail(dtl);
	}

	/**
	 * BS消込ビーンを仕訳明細ビーンに再構築(修正用)
	 * 
	 * @param bs BS消込ビーン
	 * @return 仕訳明細ビーン
	 */
	protected SWK_DTL toDetailEdit(SWK_DTL bs) {

		// Used for stored erase rows of a slip under edit. Unlike toDetail, it takes KAI_CODE from
		// getCompany(), leaves SWK_DEN_NO unset, and puts the source slip number in front of the
		// remark.
		SWK_DTL dtl = new SWK_DTL();

		dtl.setBsDetail(bs);

		dtl.setKAI_CODE(getCompany().getCode());
		dtl.setSWK_K_KAI_CODE(getPnlCompany().getCode());
		dtl.setSWK_K_KAI_NAME_S(getPnlCompany().getNames());

		dtl.setSWK_DEP_CODE(bs.getSWK_DEP_CODE());
		dtl.setSWK_DEP_NAME_S(bs.getSWK_DEP_NAME_S());

		// 科目
		dtl.setSWK_KMK_CODE(bs.getSWK_KMK_CODE());
		dtl.setSWK_KMK_NAME_S(bs.getSWK_KMK_NAME_S());
		dtl.setSWK_HKM_CODE(bs.getSWK_HKM_CODE());
		dtl.setSWK_HKM_NAME_S(bs.getSWK_HKM_NAME_S());
		dtl.setSWK_UKM_CODE(bs.getSWK_UKM_CODE());
		dtl.setSWK_UKM_NAME_S(bs.getSWK_UKM_NAME_S());

		// 発生日
		dtl.setHAS_DATE(bs.getSWK_DEN_DATE());

		// 税区分・税額
		dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);

		// For example, source slip "S123" with remark "fee" gives "S123 fee", cut to 80.
		dtl.setSWK_GYO_TEK(StringUtil.leftBX(bs.getSWK_DEN_NO() + " " + bs.getSWK_GYO_TEK(), 80));

		dtl.setDC(Dc.CREDIT);

		dtl.setSWK_IN_KIN(bs.getSWK_IN_KIN());
		dtl.setSWK_KIN(bs.getSWK_KIN());

		// 取引先・従業員・管理項目セット
		dtl.setSWK_TRI_CODE(bs.getSWK_TRI_CODE()); // 取引先
		dtl.setSWK_TRI_NAME_S(bs.getSWK_TRI_NAME_S());
		dtl.setSWK_EMP_CODE(bs.getSWK_EMP_CODE()); // 従業員
		dtl.setSWK_EMP_NAME_S(bs.getSWK_EMP_NAME_S());

		dtl.setSWK_KNR_CODE_1(bs.getSWK_KNR_CODE_1()); // 管理項目
		dtl.setSWK_KNR_NAME_S_1(bs.getSWK_KNR_NAME_S_1());
		dtl.setSWK_KNR_CODE_2(bs.getSWK_KNR_CODE_2()); // 管理項目
		dtl.setSWK_KNR_NAME_S_2(bs.getSWK_KNR_NAME_S_2());
		dtl.setSWK_KNR_CODE_3(bs.getSWK_KNR_CODE_3()); // 管理項目
		dtl.setSWK_KNR_NAME_S_3(bs.getSWK_KNR_NAME_S_3());
		dtl.setSWK_KNR_CODE_4(bs.getSWK_KNR_CODE_4()); // 管理項目
		dtl.setSWK_KNR_NAME_S_4(bs.getSWK_KNR_NAME_S_4());
		dtl.setSWK_KNR_CODE_5(bs.getSWK_KNR_CODE_5()); // 管理項目
		dtl.setSWK_KNR_NAME_S_5(bs.getSWK_KNR_NAME_S_5());
		dtl.setSWK_KNR_CODE_6(bs.getSWK_KNR_CODE_6()); // 管理項目
		dtl.setSWK_KNR_NAME_S_6(bs.getSWK_KNR_NAME_S_6());

		dtl.setSWK_HM_1(bs.getSWK_HM_1()); // 非会計明細1
		dtl.setSWK_HM_2(bs.getSWK_HM_2()); // 非会計明細2
		dtl.setSWK_HM_3(bs.getSWK_HM_3()); // 非会計明細3

		dtl.setSWK_CUR_CODE(bs.getSWK_CUR_CODE()); // 通貨コード

		dtl.setCUR_DEC_KETA(bs.getCUR_DEC_KETA()); // 小数点桁数
		dtl.setCUR_RATE_POW(bs.getCUR_RATE_POW()); // レート係数

		dtl.setSWK_CUR_RATE(bs.getSWK_CUR_RATE()); // 通貨レート
		dtl.setSWK_KESI_KBN(0); // 消込区分

		return buildDetail(dtl);
	}

	/**
	 * 仕訳明細再構築
	 * 
	 * @param dtl
	 * @return 仕訳明細
	 */
	protected SWK_DTL buildDetail(SWK_DTL dtl) {

		// The company of the department, item, sub-item, detail item and currency is the line's
		// SWK_K_KAI_CODE, so the line must carry that code before this call.
		String companyCode = dtl.getSWK_K_KAI_CODE();

		// 明細先会社
		dtl.setAppropriateCompany(getPnlCompany());

		// 部門
		Department dept = new Department();
		dept.setCompanyCode(companyCode);
		dept.setCode(dtl.getSWK_DEP_CODE());
		dept.setNames(dtl.getSWK_DEP_NAME_S());
		dtl.setDepartment(dept);

		// 科目
		Item kmk = new Item();
		kmk.setCompanyCode(companyCode);
		kmk.setCode(dtl.getSWK_KMK_CODE());
		kmk.setNames(dtl.getSWK_KMK_NAME_S());

		// A sub-item is attached only when its code exists, and a detail item only when the
		// sub-item code exists as well.
		if (!Util.isNullOrEmpty(dtl.getSWK_HKM_CODE())) {
			SubItem hkm = new SubItem();
			hkm.setCompanyCode(companyCode);
			hkm.setCode(dtl.getSWK_HKM_CODE());
			hkm.setNames(dtl.getSWK_HKM_NAME_S());
			kmk.setSubItem(hkm);

			if (!Util.isNullOrEmpty(dtl.getSWK_UKM_CODE())) {
				DetailItem ukm = new DetailItem();
				ukm.setCompanyCode(companyCode);
				ukm.setCode(dtl.getSWK_UKM_CODE());
				ukm.setNames(dtl.getSWK_UKM_NAME_S());
				hkm.setDetailItem(ukm);
			}
		}

		dtl.setItem(kmk);

		// 通貨
		Currency currency = new Currency();
		currency.setCompanyCode(companyCode);
		currency.setCode(dtl.getSWK_CUR_CODE());
		currency.setDecimalPoint(dtl.getCUR_DEC_KETA());
		currency.setRatePow(dtl.getCUR_RATE_POW());
		dtl.setCurrency(currency);

		return dtl;
	}

	/**
	 * 船費支払ヘッダを作成する
	 * 
	 * @param ctrl 船費管理情報
	 * @return SC_SIHA_HDR 船費支払ヘッダ
	 * @throws TException 例外
	 */
	protected SC_SIHA_HDR reflectHeader(SCControl ctrl) throws TException {

		SC_SIHA_HDR hdr = new SC_SIHA_HDR();

		// Picks GL when the key amount is null or zero and AP otherwise. The choice is kept in the
		// shared slipType field, which createHdr, reflectSlip and unlock() read.
		if (DecimalUtil.isNullOrZero(mainView.ctrlKeyAmount.getBigDecimal())) {
			this.slipType = glSlipType;
		} else {
			this.slipType = apSlipType;
		}
		hdr.setSlipType(this.slipType);

		hdr.setOdKbn((ODType) mainView.ctrlOD.getSelected());

		// AP科目チェック
		if (Util.isNullOrEmpty(ctrl.getApItem())) {
			String strKaiName = getWord("C00053") + "(" + getPnlCompany().getName() + ")";
			throw new TException("W01123", new Object[] { strKaiName, "CSC126" });
		}

		hdr.setApItem(ctrl.getApItem());
		hdr.setKmkCodeAp(ctrl.getApKmkCode());
		hdr.setHkmCodeAp(ctrl.getApHkmCode());
		hdr.setUkmCodeAp(ctrl.getApUkmCode());

		hdr.setSlipDate(mainView.ctrlSlipDate.getValue());
		hdr.setSlipNo(mainView.ctrlSlipNo.getValue());
		hdr.setLoginCompanyCode(getCompany().getCode());
		hdr.setOwnCode(getPnlCompany().getCode());
		hdr.setVesselCode(mainView.ctrlCompanyVessel.ctrlVessel.getCode());
		hdr.setDepCode(mainView.ctrlDepartment.getCode());
		hdr.setCustomerCode(mainView.ctrlCustomer.getCode());
		hdr.setPaymentCode(mainView.ctrlPaymentSetting.getCode());
		hdr.setSlipRemarkCode(mainView.ctrlSlipRemark.getCode());
		hdr.setSlipRemark(mainView.ctrlSlipRemark.getNames());
		hdr.setBillDate(mainView.ctrlEvidenceDate.getValue());
		hdr.setBillNo(mainView.ctrlEvidenceNo.getValue());
		hdr.setDueDate(mainView.ctrlPaymentDay.getPaymentDate());
		hdr.setCurrency(mainView.ctrlCurrency.getEntity());
		// The exchange rate is read with getBigDecimalValue, unlike the amount fields.
		hdr.setExRate(mainView.ctrlRate.getBigDecimalValue());
		hdr.setKin(mainView.ctrlKeyAmount.getBigDecimal());
		hdr.setInKin(mainView.ctrlInputAmount.getBigDecimal());

		// Only an edited slip keeps its original registration date. reflectSlip sets this field
		// again in any case.
		if (mode_settle == Mode.SETTLE_EDIT) {
			hdr.setInpDate(inpDate); // 修正時は元の登録日を使う
		}

		return hdr;

	}

	/**
	 * 基軸通貨金額を計算する
	 * 
	 * @param amount 外貨金額
	 * @return BigDecimal
	 */
	protected BigDecimal calculateKeyAmount(BigDecimal amount) {
		TExchangeAmount param = null;

		BigDecimal rate = mainView.ctrlRate.getBigDecimal();

		// A null or zero amount returns zero before any calculator work.
		if (DecimalUtil.isNullOrZero(amount)) {
			return BigDecimal.ZERO;
		}

		param = TCalculatorFactory.createExchangeAmount();
		param.setExchangeFraction(conf.getExchangeFraction());

		// 換算方法
		param.setConvertType(conf.getConvertType());

		// 桁数。基軸通貨
		param.setDigit(keyCurrency.getDecimalPoint());

		// 外貨
		param.setForeignAmount(amount);

		// 適用レート
		param.setRate(rate);

		// レート係数
		param.setRatePow(keyCurrency.getRatePow());

		// This replaces the shared calculator field, which convertKeyAmount and
		// convertForeignAmount also use.
		calculator = TCalculatorFactory.getCalculator();

		return calculator.exchangeKeyAmount(param);
	}

	/**
	 * 仕訳ヘッダーを作成する
	 * 
	 * @param hdr 船費支払ヘッダー
	 * @return SWK_HDR
	 */
	protected SWK_HDR createHdr(SC_SIHA_HDR hdr) {

		SWK_HDR bean = new SWK_HDR();
		bean.setKAI_CODE(hdr.getLoginCompanyCode());
		bean.setSWK_DEN_NO(hdr.getSlipNo());
		bean.setSWK_DEN_DATE(hdr.getSlipDate());
		// Reads the slip type from ps, so reflectSlip must set it on ps before calling this
		// method, which it does.
		bean.setSWK_DEN_SYU(ps.getSlipType().getCode());
		bean.setSlipType(hdr.getSlipType());
		bean.setSWK_TEK_CODE(hdr.getSlipRemarkCode());
		bean.setSWK_TEK(hdr.getSlipRemark());
		bean.setSWK_UPD_KBN(SlipState.ENTRY.value);
		bean.setSWK_SHR_KBN(0);
		bean.setSWK_KSN_KBN(0);
		// The request date is today, and the requesting employee and department come from the
		// login user.
		bean.setSWK_IRAI_DATE(Util.getCurrentDate());
		bean.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());
		bean.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
		bean.setSWK_UKE_DEP_CODE(getUser().getDepartment().getCode());
		bean.setSWK_SEI_NO(hdr.getBillNo());
		bean.setSWK_SYS_KBN(slipType.getSystemDiv());
		bean.setPRG_ID(getProgramCode());
		bean.setUSR_ID(getUserCode());
		bean.setUPD_DATE(hdr.getUpdDate());

		bean.setINP_DATE(hdr.getInpDate());
		bean.setSWK_INP_DATE(hdr.getInpDate());
		bean.setSWK_TUKE_KBN(0);

		// Carries the update count loaded with the slip, and passes it with the header when the
		// slip is saved.
		int updCount = mainView.ctrlSlipNo.getUpdateCount();
		bean.setSWK_UPD_CNT(updCount);

		// For a purchase AP slip, the AP account, customer, payment terms, method, bank, due date,
		// suspension and the payment and invoice amounts are filled.
		if (ps.isSC2Purchase()) {
			// 仕入AP
			bean.setSWK_DEP_CODE(mainView.ctrlDepartment.getCode());

			// 科目
			bean.setSWK_KMK_CODE(hdr.getKmkCodeAp());
			bean.setSWK_HKM_CODE(hdr.getHkmCodeAp());
			bean.setSWK_UKM_CODE(hdr.getUkmCodeAp());

			// 通貨
			bean.setSWK_CUR_CODE(hdr.getCurCode());
			bean.setSWK_CUR_RATE(hdr.getExRate());

			// 取引先
			bean.setSWK_TRI_CODE(hdr.getCustomerCode());

			// ----------
			// 支払系
			bean.setSWK_TJK_CODE(hdr.getPaymentCode());
			bean.setPaymentMethod(mainView.ctrlPaymentMethod.getEntity());
			bean.setSWK_CBK_CODE(mainView.ctrlDrawingBank.getCode());
			bean.setSWK_SIHA_KBN(mainView.ctrlPaymentDay.getPaymentDateType().value);

			bean.setSWK_SIHA_DATE(hdr.getDueDate());
			bean.setSWK_HORYU_KBN(BooleanUtil.toInt(mainView.chkSuspension.isSelected()));

			bean.setSWK_SIHA_KIN(hdr.getKin()); // 仕入金額(基軸)
			bean.setSWK_IN_SIHA_KIN(hdr.getInKin()); // 仕入金額(外貨)

			bean.setSWK_INV_CUR_CODE(hdr.getCurCode()); // 請求通貨コード
			bean.setSWK_INV_CUR_RATE(hdr.getExRate()); // 請求通貨レート
			bean.setSWK_INV_KIN(hdr.getInKin()); // 請求金額

		}

		// For cash-flow output, the department, AP account, currency, customer and plain amounts
		// are filled.
		if (ps.isSC2OutputCashFlow()) {
			// キャッシュフロー出力

			// 部門コード
			bean.setSWK_DEP_CODE(mainView.ctrlDepartment.getCode());

			// 科目
			bean.setSWK_KMK_CODE(hdr.getKmkCodeAp());
			bean.setSWK_HKM_CODE(hdr.getHkmCodeAp());
			bean.setSWK_UKM_CODE(hdr.getUkmCodeAp());

			// 通貨
			bean.setSWK_CUR_CODE(hdr.getCurCode());
			bean.setSWK_CUR_RATE(hdr.getExRate());

			// 取引先
			bean.setSWK_TRI_CODE(hdr.getCustomerCode());

			// 金額
			bean.setSWK_KIN(hdr.getKin());
			bean.setSWK_IN_KIN(hdr.getInKin());
		}

		// 添付ファイル
		bean.setAttachments(mainView.btnAttach.getAttachments());

		return bean;
	}

	/**
	 * 登録伝票データを設定する
	 * 
	 * @param ctrl 船費管理
	 * @return PaymentSlip 登録伝票データ
	 * @throws TException 例外
	 */
	protected PaymentSlip reflectSlip(SCControl ctrl) throws TException {

		SC0020SlipDatailListsPanel panel = mainView.ctrlDetailPanel;

		// A new PaymentSlip replaces ps on every call, so nothing from an earlier attempt is
		// carried over.
		ps = new PaymentSlip();
		ps.setCompany(getCompany());

		// 各明細の行数
		int avcCnt = panel.avcTable.getRowCount();
		int ownCnt = panel.ownTable.getRowCount();
		int manaCnt = panel.manaTable.getRowCount();
		int chtCnt = panel.chtTable.getRowCount();

		// 予算・船費・管理費・傭船の明細行を作成
		int swk_gyo_no = 0;
		SC_SIHA_HDR hdr = new SC_SIHA_HDR();
		List<SC_SIHA_DTL> listDtl = new ArrayList<SC_SIHA_DTL>();

		hdr = reflectHeader(ctrl);
		hdr.setInpDate(mode_settle.equals(Mode.SETTLE_EDIT) ? inpDate : null); // 修正時は元の登録日、それ以外はnull

		// slipType holds one of these two references after reflectHeader, so the identity test
		// picks the matching type. It is set here, before createHdr reads it.
		this.ps.setSlipType(slipType == apSlipType ? apSlipType : glSlipType);
		ps.setScHdr(hdr);
		ps.setSwkHdr(createHdr(hdr));
		// 為替差額がある場合はフラグを立てる
		if (!DecimalUtil.isNullOrZero(panel.ctrlExchangeDiff.getBigDecimal())) {
			ps.setExFlg(true);
		}
		// 予算明細
		for (int i = 0; i < avcCnt; i++) {
			SC_SIHA_DTL dtl = new SC_SIHA_DTL();
			PaymentSlip bean = (PaymentSlip) panel.avcTable.getRowValueAt(i,
					SC0020SlipDatailListsPanel.AVC_RUNNING_COST.bean);

			dtl.setKaiCode(getCompanyCode());
			dtl.setOwnCode(getPnlCompany().getCode());
			dtl.setVesselCode(mainView.ctrlCompanyVessel.ctrlVessel.getCode());
			dtl.setCustCode(mainView.ctrlCustomer.getCode());
			dtl.setDepCode(mainView.ctrlDepartment.getCode());
			dtl.setSlipDate(mainView.ctrlSlipDate.getValue());
			dtl.setSlipNo(mainView.ctrlSlipNo.getValue());

			swk_gyo_no = swk_gyo_no + 1;
			dtl.setSwkGyoNo(swk_gyo_no);
			dtl.setSihaKbn(PaymentDetailType.ADVANCED.code);
			// Budget rows take their year-month from the budget date control and their account
			// codes from the stored bean.
			dtl.setNengetu(panel.ctrlBdtDate.getValue());
			dtl.setSeqNoSiha(i);
			dtl.setGrpCode(bean.getScDtl().getGrpCode());
			dtl.setItmCode(bean.getScDtl().getItmCode());
			dtl.setKmkCode(bean.getScDtl().getKmkCode());
			dtl.setHkmCode(bean.getScDtl().getHkmCode());
			dtl.setUkmCode(bean.getScDtl().getUkmCode());
			dtl.setShipItem(bean.getScDtl().getShipItem());
			dtl.setRemark((String) panel.avcTable.getRowValueAt(i, SC0020SlipDatailListsPanel.AVC_RUNNING_COST.REMARK));
			dtl.setAmtLcl(DecimalUtil.toBigDecimal(
					panel.avcTable.getRowValueAt(i, SC0020SlipDatailListsPanel.AVC_RUNNING_COST.AMT_LCL)));
			dtl.setExRate(DecimalUtil
					.toBigDecimal(panel.avcTable.getRowValueAt(i, SC0020SlipDatailListsPanel.AVC_RUNNING_COST.RATE)));
			dtl.setAmtBase(DecimalUtil.toBigDecimal(
					panel.avcTable.getRowValueAt(i, SC0020SlipDatailListsPanel.AVC_RUNNING_COST.AMT_BASE)));

			// A missing tax calculation type is stored as NONE. The tax rate is taken only when a
			// tax bean exists.
			TaxCalcType type = (TaxCalcType) panel.avcTable.getModelComboBoxValueAt(i,
					SC0020SlipDatailListsPanel.AVC_RUNNING_COST.ZEI_CAL);

			ConsumptionTax tax = (ConsumptionTax) panel.avcTable.getRowValueAt(i,
					SC0020SlipDatailListsPanel.AVC_RUNNING_COST.taxBean);

			dtl.setZeiCalc(Util.isNullOrEmpty(type) ? TaxCalcType.NONE.value : type.value);

			dtl.setZeiCode(Util.avoidNull(panel.avcTable.getRowValueAt(i, SC0020SlipDatailListsPanel.AVC_RUNNING_COST.ZEI_CODE)));
			dtl.setZeiRate(Util.isNullOrEmpty(tax) ? null : tax.getRate());

			dtl.setInZeiKin(DecimalUtil.toBigDecimal(
					panel.avcTable.getRowValueAt(i, SC0020SlipDatailListsPanel.AVC_RUNNING_COST.IN_ZEI_AMOUNT)));
			dtl.setZeiKin(DecimalUtil.toBigDecimal(
					panel.avcTable.getRowValueAt(i, SC0020SlipDatailListsPanel.AVC_RUNNING_COST.ZEI_AMOUNT)));
			dtl.setCurCode(mainView.ctrlCurrency.getCode());

			// リストに追加
			listDtl.add(dtl);

		}

		for (int i = 0; i < ownCnt; i++) {
			SC_SIHA_DTL dtl = new SC_SIHA_DTL();
			PaymentSlip bean = (PaymentSlip) panel.ownTable.getRowValueAt(i, SC0020SlipDatailListsPanel.OWN_ACCT.bean);

			dtl.setKaiCode(getCompanyCode());
			dtl.setOwnCode(getPnlCompany().getCode());
			dtl.setVesselCode(mainView.ctrlCompanyVessel.ctrlVessel.getCode());
			dtl.setSlipDate(mainView.ctrlSlipDate.getValue());
			dtl.setSlipNo(mainView.ctrlSlipNo.getValue());

			swk_gyo_no = swk_gyo_no + 1;
			dtl.setSwkGyoNo(swk_gyo_no);
			dtl.setSihaKbn(PaymentDetailType.OWNERS.code);
			dtl.setOrderNo(bean.getScDtl().getOrderNo());
			dtl.setSeqNoSiha(i);
			dtl.setSeqNoSc(bean.getScDtl().getSeqNoSc());
			dtl.setScKbn(bean.getScDtl().getScKbn());
			dtl.setGrpCode(bean.getScDtl().getGrpCode());
			dtl.setItmCode(bean.getScDtl().getItmCode());
			dtl.setDepCode(bean.getScDtl().getDepCode());
			dtl.setKmkCode(bean.getScDtl().getKmkCode());
			dtl.setHkmCode(bean.getScDtl().getHkmCode());
			dtl.setUkmCode(bean.getScDtl().getUkmCode());
			dtl.setShipItem(bean.getScDtl().getShipItem());

			// When a row has an advance-payee code, that code becomes the line's customer and
			// advance code. Otherwise the header customer is used.
			String tateCode = (String) panel.ownTable.getRowValueAt(i, SC0020SlipDatailListsPanel.OWN_ACCT.AVC_CUST_CODE);
			if (!Util.isNullOrEmpty(tateCode)) {
				// 立替先がある場合は立替先を取引先とする
				dtl.setCustCode(tateCode);
				dtl.setAvcCode(tateCode);
			} else {
				dtl.setCustCode(mainView.ctrlCustomer.getCode());
			}

			dtl.setRemark((String) panel.ownTable.getRowValueAt(i, SC0020SlipDatailListsPanel.OWN_ACCT.REMARK));
			dtl.setAmtLcl(DecimalUtil
					.toBigDecimal(panel.ownTable.getRowValueAt(i, SC0020SlipDatailListsPanel.OWN_ACCT.AMT_LCL)));
			dtl.setExRate(
					DecimalUtil.toBigDecimal(panel.ownTable.getRowValueAt(i, SC0020SlipDatailListsPanel.OWN_ACCT.RATE)));
			dtl.setAmtBase(DecimalUtil
					.toBigDecimal(panel.ownTable.getRowValueAt(i, SC0020SlipDatailListsPanel.OWN_ACCT.AMT_BASE)));

			TaxCalcType type = (TaxCalcType) panel.ownTable.getModelComboBoxValueAt(i,
					SC0020SlipDatailListsPanel.OWN_ACCT.ZEI_CAL);

			ConsumptionTax tax = (ConsumptionTax) panel.ownTable.getRowValueAt(i,
					SC0020SlipDatailListsPanel.OWN_ACCT.taxBean);

			dtl.setZeiCalc(Util.isNullOrEmpty(type) ? TaxCalcType.NONE.value : type.value);
			dtl.setZeiCode(Util.avoidNull(panel.ownTable.getRowValueAt(i, SC0020SlipDatailListsPanel.OWN_ACCT.ZEI_CODE)));
			dtl.setZeiRate(Util.isNullOrEmpty(tax) ? null : tax.getRate());

			dtl.setInZeiKin(DecimalUtil.toBigDecimal(
					panel.ownTable.getRowValueAt(i, SC0020SlipDatailListsPanel.OWN_ACCT.IN_ZEI_AMOUNT)));
			dtl.setZeiKin(DecimalUtil.toBigDecimal(
					panel.ownTable.getRowValueAt(i, SC0020SlipDatailListsPanel.OWN_ACCT.ZEI_AMOUNT)));
			dtl.setCurCode(mainView.ctrlCurrency.getCode());

			// リストに追加
			listDtl.add(dtl);

		}

		for (int i = 0; i < manaCnt; i++) {
			SC_SIHA_DTL dtl = new SC_SIHA_DTL();
			PaymentSlip psMana = (PaymentSlip) panel.manaTable.getRowValueAt(i,
					SC0020SlipDatailListsPanel.MANA_ACCT.bean);

			// A row that still holds a freshly erased line takes its account, customer, department
			// and source slip position from that line and its bsDetail.
			if (psMana != null && psMana.getSwkDtl() != null && psMana.getSwkDtl().getBsDetail() != null) {
				SWK_DTL detail = psMana.getSwkDtl();

				dtl.setSwkDtl(detail);
				dtl.setBsEraseFlg(true);
				dtl.setShipItem(detail.getItem());
				dtl.setKmkCode(detail.getSWK_KMK_CODE());
				dtl.setHkmCode(detail.getSWK_HKM_CODE());
				dtl.setUkmCode(detail.getSWK_UKM_CODE());
				dtl.setEraseSlipDate(detail.getBsDetail().getSWK_DEN_DATE());
				dtl.setEraseSlipNo(detail.getBsDetail().getSWK_DEN_NO());
				dtl.setEraseSlipSeqNo(detail.getBsDetail().getSWK_GYO_NO());
				dtl.setCustCode(detail.getSWK_TRI_CODE());
				dtl.setDepCode(detail.getSWK_DEP_CODE());

			} else if (mode_settle.equals(Mode.SETTLE_EDIT)
					&& !Util.isNullOrEmpty(psMana)
					&& !Util.isNullOrEmpty(psMana.getScDtl())
					&& !Util.isNullOrEmpty(psMana.getScDtl().getEraseSlipNo())) {

				SWK_DTL swk = new SWK_DTL();
				swk = psMana.getScDtl().getSwkDtl();

				dtl.setSwkDtl(toDetailEdit(swk));
				dtl.setBsEraseFlg(true);
				dtl.setShipItem(null);
				dtl.setKmkCode(psMana.getScDtl().getKmkCodeBs());
				dtl.setHkmCode(psMana.getScDtl().getHkmCodeBs());
				dtl.setUkmCode(psMana.getScDtl().getUkmCodeBs());
				dtl.setEraseSlipDate(psMana.getScDtl().getEraseSlipDate());
				dtl.setEraseSlipNo(psMana.getScDtl().getEraseSlipNo());
				dtl.setEraseSlipSeqNo(psMana.getScDtl().getEraseSlipSeqNo());
				dtl.setCustCode(psMana.getScDtl().getCustCode());
				dtl.setDepCode(psMana.getScDtl().getDepCode());

			} else {
				// 管理費科目チェック
				if (Util.isNullOrEmpty(ctrl.getManagerItem())) {
					String strKaiName = getWord("C00053") + "(" + getPnlCompany().getName() + ")";
					throw new TException("W01123", new Object[] { strKaiName, "CSC127" });
				}
				// 税コードチェック
				if (Util.isNullOrEmpty(ctrl.getTaxCode())) {
					String strKaiName = getWord("C00053") + "(" + getPnlCompany().getName() + ")";
					throw new TException("W01123", new Object[] { strKaiName, "CSC132" });
				}
				dtl.setShipItem(ctrl.getManagerItem());
				dtl.setKmkCode(ctrl.getManagerKmkCode());
				dtl.setHkmCode(ctrl.getManagerHkmCode());
				dtl.setUkmCode(ctrl.getManagerUkmCode());
				dtl.setCustCode(mainView.ctrlCustomer.getCode());
				dtl.setDepCode(mainView.ctrlDepartment.getCode());
				dtl.setZeiCalc(TaxCalcType.NONE.value);

				Item managerItem = ctrl.getManagerItem().getPreferedItem();
				// The tax code is set, with zero tax amounts, only when the manager item is
				// taxable.
				if (managerItem.isUsePurchaseTaxation() || managerItem.isUseSalesTaxation()) {
					dtl.setZeiCode(ctrl.getTaxCode());
					dtl.setZeiKin(BigDecimal.ZERO);
					dtl.setInZeiKin(BigDecimal.ZERO);
				}
			}

			dtl.setKaiCode(getCompanyCode());
			dtl.setOwnCode(getPnlCompany().getCode());
			dtl.setSlipDate(mainView.ctrlSlipDate.getValue());
			dtl.setSlipNo(mainView.ctrlSlipNo.getValue());

			swk_gyo_no = swk_gyo_no + 1;
			dtl.setSwkGyoNo(swk_gyo_no);
			dtl.setSihaKbn(PaymentDetailType.MANAGERS.code);
			dtl.setSeqNoSiha(i);
			dtl.setRemark((String) panel.manaTable.getRowValueAt(i, SC0020SlipDatailListsPanel.MANA_ACCT.REMARK));
			dtl.setAmtLcl(DecimalUtil
					.toBigDecimal(panel.manaTable.getRowValueAt(i, SC0020SlipDatailListsPanel.MANA_ACCT.AMT_LCL)));
			dtl.setExRate(
					DecimalUtil.toBigDecimal(panel.manaTable.getRowValueAt(i, SC0020SlipDatailListsPanel.MANA_ACCT.RATE)));
			dtl.setAmtBase(DecimalUtil
					.toBigDecimal(panel.manaTable.getRowValueAt(i, SC0020SlipDatailListsPanel.MANA_ACCT.AMT_BASE)));
			// Management-fee and charter rows take their currency from the row, while budget and
			// ship-cost rows take it from the header.
			dtl.setCurCode((String) panel.manaTable.getRowValueAt(i, SC0020SlipDatailListsPanel.MANA_ACCT.CUR));

			// リストに追加
			listDtl.add(dtl);

		}

		for (int i = 0; i < chtCnt; i++) {
			SC_SIHA_DTL dtl = new SC_SIHA_DTL();
			PaymentSlip psCht = (PaymentSlip) panel.chtTable.getRowValueAt(i,
					SC0020SlipDatailListsPanel.CHT_ACCT.bean);

			if (psCht != null && psCht.getSwkDtl() != null && psCht.getSwkDtl().getBsDetail() != null) {
				dtl.setSwkDtl(psCht.getSwkDtl());
				dtl.setBsEraseFlg(true);
				// 修正時は消込元明細の科目を使う
				if (mode_settle.equals(Mode.SETTLE_EDIT)) {
					dtl.setKmkCode(psCht.getSwkDtl().getBsDetail().getSWK_KMK_CODE());
					dtl.setHkmCode(psCht.getSwkDtl().getBsDetail().getSWK_HKM_CODE());
					dtl.setUkmCode(psCht.getSwkDtl().getBsDetail().getSWK_UKM_CODE());
				} else {
					dtl.setKmkCode(psCht.getSwkDtl().getSWK_KMK_CODE());
					dtl.setHkmCode(psCht.getSwkDtl().getSWK_HKM_CODE());
					dtl.setUkmCode(psCht.getSwkDtl().getSWK_UKM_CODE());
				}
				dtl.setShipItem(null);
				dtl.setEraseSlipDate(psCht.getSwkDtl().getBsDetail().getSWK_DEN_DATE());
				dtl.setEraseSlipNo(psCht.getSwkDtl().getBsDetail().getSWK_DEN_NO());
				dtl.setEraseSlipSeqNo(psCht.getSwkDtl().getBsDetail().getSWK_GYO_NO());
				dtl.setCustCode(psCht.getSwkDtl().getSWK_TRI_CODE());
				dtl.setDepCode(psCht.getSwkDtl().getSWK_DEP_CODE());
			} else if (mode_settle.equals(Mode.SETTLE_EDIT) && !Util.isNullOrEmpty(psCht)
					&& !Util.isNullOrEmpty(psCht.getScDtl()) && !Util.isNullOrEmpty(psCht.getScDtl().getEraseSlipNo())) {
				SWK_DTL swk = new SWK_DTL();
				swk = psCht.getScDtl().getSwkDtl();

				dtl.setSwkDtl(toDetailEdit(swk));
				dtl.setBsEraseFlg(true);
				dtl.setShipItem(null);
				dtl.setKmkCode(psCht.getScDtl().getKmkCodeBs());
				dtl.setHkmCode(psCht.getScDtl().getHkmCodeBs());
				dtl.setUkmCode(psCht.getScDtl().getUkmCodeBs());
				dtl.setEraseSlipDate(psCht.getScDtl().getEraseSlipDate());
				dtl.setEraseSlipNo(psCht.getScDtl().getEraseSlipNo());
				dtl.setEraseSlipSeqNo(psCht.getScDtl().getEraseSlipSeqNo());
				dtl.setCustCode(psCht.getScDtl().getCustCode());
				dtl.setDepCode(psCht.getScDtl().getDepCode());
			} else {
				// 傭船科目チェック
				if (Util.isNullOrEmpty(ctrl.getChartererItem())) {
					String strKaiName = getWord("C00053") + "(" + getPnlCompany().getName() + ")";
					throw new TException("W01123", new Object[] { strKaiName, "CSC128" });
				}
				// 税コードチェック
				if (Util.isNullOrEmpty(ctrl.getTaxCode())) {
					String strKaiName = getWord("C00053") + "(" + getPnlCompany().getName() + ")";
					throw new TException("W01123", new Object[] { strKaiName, "CSC132" });
				}
				dtl.setShipItem(ctrl.getChartererItem());
				dtl.setKmkCode(ctrl.getChartererKmkCode());
				dtl.setHkmCode(ctrl.getChartererHkmCode());
				dtl.setUkmCode(ctrl.getChartererUkmCode());
				dtl.setDepCode(mainView.ctrlDepartment.getCode());
				dtl.setZeiCalc(TaxCalcType.NONE.value);

				Item charterItem = ctrl.getChartererItem().getPreferedItem();
				if (charterItem.isUsePurchaseTaxation() || charterItem.isUseSalesTaxation()) {
					dtl.setZeiCode(ctrl.getTaxCode());
					dtl.setZeiKin(BigDecimal.ZERO);
					dtl.setInZeiKin(BigDecimal.ZERO);
				}
				
				// The row's charterer code, when present, becomes the customer. Otherwise the
				// header customer is used.
				if (!Util.isNullOrEmpty(panel.chtTable.getRowValueAt(i, SC0020SlipDatailListsPanel.CHT_ACCT.CHARTERER_CODE))) {
					dtl.setCustCode((String) panel.chtTable.getRowValueAt(i,
							SC0020SlipDatailListsPanel.CHT_ACCT.CHARTERER_CODE));
				} else {
					dtl.setCustCode(mainView.ctrlCustomer.getCode());
				}
			}

			dtl.setKaiCode(getCompanyCode());
			dtl.setOwnCode(getPnlCompany().getCode());
			dtl.setSlipDate(mainView.ctrlSlipDate.getValue());
			dtl.setSlipNo(mainView.ctrlSlipNo.getValue());

			swk_gyo_no = swk_gyo_no + 1;
			dtl.setSwkGyoNo(swk_gyo_no);
			dtl.setSihaKbn(PaymentDetailType.CHARTERERS.code);
			dtl.setSeqNoSiha(i);
			dtl.setRemark((String) panel.chtTable.getRowValueAt(i, SC0020SlipDatailListsPanel.CHT_ACCT.REMARK));
			dtl.setAmtLcl(DecimalUtil
					.toBigDecimal(panel.chtTable.getRowValueAt(i, SC0020SlipDatailListsPanel.CHT_ACCT.AMT_LCL)));
			dtl.setExRate(DecimalUtil.toBigDecimal(panel.chtTable.getRowValueAt(i, SC0020SlipDatailListsPanel.CHT_ACCT.RATE)));
			dtl.setAmtBase(DecimalUtil
					.toBigDecimal(panel.chtTable.getRowValueAt(i, SC0020SlipDatailListsPanel.CHT_ACCT.AMT_BASE)));
			dtl.setCurCode((String) panel.chtTable.getRowValueAt(i, SC0020SlipDatailListsPanel.CHT_ACCT.CUR));

			// リストに追加
			listDtl.add(dtl);

		}

		// The finished list replaces the slip's line list, and the same object stays in the ps
		// field.
		ps.setScPayList(listDtl);

		return ps;
	}

	/**
	 * 全ロック解除
	 */
	protected void unlockAll() {

		// A failure is reported through errorHandler and not rethrown, so callers continue.
		try {

			// 全ロック解除
			request(getManagerClass(), "unlockAll");

		} catch (TException ex) {
			errorHandler(ex);
		}

	}

	protected void unlock(SWK_DTL dtl) throws TException {

		// Only lines that carry a source balance line hold an erase lock. The source's company
		// code, slip number and line number identify that lock.
		SWK_DTL bs = dtl.getBsDetail();
		if (bs != null) {
			// 消込元明細のロック解除
			BSEraseCondition condition = new BSEraseCondition();
			condition.setCompanyCode(bs.getKAI_CODE());
			condition.add(bs.getSWK_DEN_NO(), bs.getSWK_GYO_NO());

			request(BSEraseManager.class, "unlock", condition);
		}

	}

	/**
	 * ロック解除処理
	 */
	protected void unlock() {
		try {
			// 管理費消込ロック解除
			if (mainView.ctrlDetailPanel.manaTable.getRowCount() > 0) {
				for (int j = 0; j < mainView.ctrlDetailPanel.manaTable.getRowCount(); j++) {
					if (!Util.isNullOrEmpty(
							mainView.ctrlDetailPanel.manaTable.getRowValueAt(j, SC0020SlipDatailListsPanel.MANA_ACCT.bean))) {
						PaymentSlip bean = (PaymentSlip) mainView.ctrlDetailPanel.manaTable.getRowValueAt(j,
								SC0020SlipDatailListsPanel.MANA_ACCT.bean);

						if (!Util.isNullOrEmpty(bean.getSwkDtl())) {
							unlock(bean.getSwkDtl());
						}
					}
				}
			}

			// 傭船ロック解除
			if (mainView.ctrlDetailPanel.chtTable.getRowCount() > 0) {
				for (int j = 0; j < mainView.ctrlDetailPanel.chtTable.getRowCount(); j++) {
					if (!Util.isNullOrEmpty(
							mainView.ctrlDetailPanel.chtTable.getRowValueAt(j, SC0020SlipDatailListsPanel.CHT_ACCT.bean))) {
						PaymentSlip bean = (PaymentSlip) mainView.ctrlDetailPanel.chtTable.getRowValueAt(j,
								SC0020SlipDatailListsPanel.CHT_ACCT.bean);

						if (!Util.isNullOrEmpty(bean.getSwkDtl())) {
							unlock(bean.getSwkDtl());
						}
					}
				}
			}

			// In edit mode the edited slip's lock is also released, under the AP or GL type
			// according to the current slipType.
			if (mode_settle.equals(Mode.SETTLE_EDIT) && !Util.isNullOrEmpty(slipType)) {
				PaymentScSearchCondition condition = new PaymentScSearchCondition();
				condition.setKaiCode(getCompany().getCode());
				condition.setSlipNo(mainView.ctrlSlipNo.getValue());
				if (slipType.getCode().equals(apSlipType.getCode())) {
					condition.setSlipType(apSlipType);
				} else {
					condition.setSlipType(glSlipType);
				}

				// 伝票ロック解除
				request(getManagerClass(), "unlock", condition);
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	public void cancelExclude() {
		// ロック解除
		unlockAll();

	}

	public TExclusiveControlMethod getExclusiveControlMethod() {
		// This controller serves as its own exclusive-control handler.
		return this;
	}

	public void exclude() {

	}

	protected void summary() {

		// headerDetail must be current before totals are taken, which is why the amount handlers
		// rebuild it through changedKeyAmount first.
		mainView.ctrlDetailPanel.setHeaderAmount(headerDetail);

		mainView.ctrlDetailPanel.summary();

	}

	/**
	 * @return true:部門の初期値を空白にする
	 */
	protected boolean isDefaultBlankDepartment() {
		// Returns the shared flag from TSlipDetailPanelCtrl, so changing it affects every slip
		// screen that reads it.
		return TSlipDetailPanelCtrl.departmentDefaultBlank;
	}

	/**
	 * 処理モード
	 */
	protected static enum Mode {

		/** 予算取込 */
		BUDGET,
		/** 船費取込 */
		SC,
		/** 船費検索 */
		SEARCH_SC,
		/** 船費登録 */
		SETTLE_SC,
		/** 管理費行追加 */
		ADD_MANA,
		/** 管理費消込 */
		ERS_MANA,
		/** 傭船行追加 */
		ADD_CHT,
		/** 傭船消込 */
		ERS_CHT,
		/** 修正 */
		EDIT,
		/** 登録 */
		SETTLE,
		/** 修正登録中 */
		SETTLE_EDIT,
		/** 新規登録中 */
		SETTLE_NEW,
		/** 削除 */
		DELETE,
		/** 明細登録 */
		DTL_SETTEL

	}

}
