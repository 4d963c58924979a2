/*
 * Builds the Swing panel for a loan's principal schedule: a recalculation group, read-only
 * condition and slip fields, action buttons, and a detail table whose columns are keyed by
 * DETAIL_SC constants. The constructor stores the capital type and company, creates the
 * components, lays them out (which also builds the table columns through initSpread), applies
 * input limits, and only then creates the controller. Every public method after setTabIndex just
 * forwards to that controller. Amount fields get a length limit taken from the company's key
 * currency: 13 plus its decimal places, so two decimals give (15, 2).
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.common.gui.LMDetailTable;
import jp.co.zaltefen.trans2.common.gui.LMNumericField;
import jp.co.zaltefen.trans2.common.gui.LMPopupCalendar;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.model.loan.Loan;
import jp.co.zaltefen.trans2.lm.model.loan.LoanDetail;
import jp.co.zaltefen.trans2.lm.model.loan.LoanHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 約定・返済予定(元本)
 */
public class LM0011PrincitalDetailPanel extends TPanel {

	/** 採番再計算 */
	public TPanel pnlRecalculation;
	/** 採番再計算 - No(ﾌﾛﾑ) */
	public TLabelNumericField ctrlModifyNoFrom;
	/** 採番再計算 - No(～) */
	public TLabelNumericField ctrlModifyNoTo;
	/** 採番再計算 - 最新支払日として再計算 */
	public TCheckBox chkLatestPaymentDate;
	/** 採番再計算 - 新基準金利 */
	public TLabelNumericField ctrlModifyBaseInterestRate;
	/** 採番再計算 - 新スプレッド */
	public TLabelNumericField ctrlModifySpread;
	/** 採番再計算 - 新返済ｻｲｸﾙ（月） */
	public TLabelNumericField ctrlModifyRepayment;
	/** 採番再計算 - 再計算 */
	public TButton btnRecalculation;
	/** 詳細ボタン */
	public TPanel pnlDetailButton;
	/** 約定・返済予定 - 利息条件 */
	public TLabelField ctrlInterestRateCondition;
	/** 約定・返済予定 - 返済ﾀｲﾌﾟ */
	public TLabelField ctrlRepaymentType;
	/** 約定・返済予定 - 伝票日付 */
	public TLabelPopupCalendar ctrlLoanSlipDate;
	/** 約定・返済予定 - 伝票番号 */
	public TLabelField ctrlLoanSlipNo;
	/** 約定・返済予定 - 作成 */
	public TButton btnMake;
	/** 約定・返済予定 - 行追加 */
	public TButton btnAddRow;
	/** 約定・返済予定 - 全削除 */
	public TButton btnDelAll;
	/** 約定・返済予定 - 行削除 */
	public TButton btnDelRow;
	/** 約定・返済予定 - 清算 */
	public TButton btnSettle;
	/** 貸付金情報詳細 */
	public LMDetailTable tblDetail;
	/** 原貸付額 */
	public LMNumericField numOriginLoanAmount;
	/** 元利合計 */
	public LMNumericField numPrincitalAndInterest;
	/** 返済額 */
	public LMNumericField numRepayAmount;
	/** 貸付残高 */
	public LMNumericField numLoanBalance;
	/** 基準金利 */
	public LMNumericField numBaseInterestRate;
	/** スプレッド */
	public LMNumericField numSpread;
	/** 適用利率 */
	public LMNumericField numInterestRate;
	/** 利息金額 */
	public LMNumericField numInterestAmount;
	/** 合計金額 */
	public LMNumericField numTotalAmount;
	/** カレンダー */
	public LMPopupCalendar dtInputDate;

	/** コントローラ */
	public LM0011PrincitalDetailPanelCtrl controller;

	/**
	 * 貸付金明細No
	 */
	public enum DETAIL_SC {
		/** 貸付 */
		Loan,
		/** 返済 */
		Repayment,
		/** 利息 */
		Interest,
		/** 計算対象 */
		Calculation,
		/** 利払周期日 */
		PaymentCycleDate,
		/** 利払日 */
		PaymentDate,
		/** 原貸付額 */
		OriginLoan,
		/** 返済金額 */
		RepayAmount,
		/** 貸付残高 */
		LoanBalance,
		/** 基準金利 */
		BaseInterestRate,
		/** スプレッド */
		Spread,
		/** 適用利率 */
		InterestRate,
		/** 適用開始日 */
		From,
		/** 適用終了日 */
		To,
		/** 日数 */
		DaysShow,
		/** 日数(非表示) */
		Days,
		/** 利息金額 */
		InterestAmount,
		/** 合計金額 */
		TotalAmount,
		/** 伝票日付 */
		SlipDate,
		/** 伝票番号 */
		SlipNo,
		/** Beanとの紐づけ用 */
		Bean;

		/**
		 * 引数のインデックスから取得
		 * 
		 * @param col インデックス
		 * @return DETAIL_SC
		 */
		public static DETAIL_SC get(int col) {

			// Scans the constants in declaration order and matches by ordinal, so the index is the
			// declaration position. For example, get(4) returns PaymentCycleDate. Reordering or
			// inserting constants changes which constant every index maps to.
			for (DETAIL_SC em : values()) {
				if (em.ordinal() == col) {
					return em;
				}
			}
			// Any index outside 0..20 (there are 21 constants), including negatives, ends up here,
			// so callers must handle null.
			return null;
		}
	}

	/** 元利区分 */
	public CapitalType capitalType = CapitalType.Principal;

	/** 会社 */
	public Company company = null;

	/**
	 * コンストラクタ
	 * 
	 * @param capitalType
	 * @param company
	 */
	public LM0011PrincitalDetailPanel(CapitalType capitalType, Company company) {
		// Both fields are assigned before any setup call because initSpread and controlSetting
		// read company.getAccountConfig(). A null company throws NullPointerException during
		// construction.
		this.capitalType = capitalType;
		this.company = company;

		// Order matters here. allocateComponents adds and measures the objects created by
		// initComponents, and controlSetting configures them. The controller is created last, so
		// the forwarding methods below work only after the constructor returns.
		initComponents();
		allocateComponents();
		controlSetting();
		controller = createController();
	}

	/**
	 * コントローラ生成
	 * 
	 * @return コントローラ
	 */
	protected LM0011PrincitalDetailPanelCtrl createController() {
		// Because this is called from the constructor, an override in a subclass runs before that
		// subclass's own field initializers have run.
		return new LM0011PrincitalDetailPanelCtrl(this);
	}

	/**
	 * コンポーネントの生成
	 */
	public void initComponents() {
		// Only instantiates the components, with no sizes, layout or limits. It must run before
		// allocateComponents, which positions and adds these exact objects.
		this.pnlDetailButton = new TPanel();
		this.pnlRecalculation = new TPanel();
		this.ctrlModifyNoFrom = new TLabelNumericField();
		this.ctrlModifyNoTo = new TLabelNumericField();
		this.chkLatestPaymentDate = new TCheckBox();
		this.ctrlModifyBaseInterestRate = new TLabelNumericField();
		this.ctrlModifySpread = new TLabelNumericField();
		this.ctrlModifyRepayment = new TLabelNumericField();
		this.btnRecalculation = new TButton();
		this.ctrlInterestRateCondition = new TLabelField();
		this.ctrlRepaymentType = new TLabelField();
		this.ctrlLoanSlipDate = new TLabelPopupCalendar();
		this.ctrlLoanSlipNo = new TLabelField();
		this.btnMake = new TButton();
		this.btnAddRow = new TButton();
		this.btnDelAll = new TButton();
		this.btnDelRow = new TButton();
		this.btnSettle = new TButton();
		this.tblDetail = new LMDetailTable();
		this.numOriginLoanAmount = new LMNumericField();
		this.numPrincitalAndInterest = new LMNumericField();
		this.numRepayAmount = new LMNumericField();
		this.numLoanBalance = new LMNumericField();
		this.numBaseInterestRate = new LMNumericField();
		this.numSpread = new LMNumericField();
		this.numInterestRate = new LMNumericField();
		this.numInterestAmount = new LMNumericField();
		this.numTotalAmount = new LMNumericField();
		this.dtInputDate = new LMPopupCalendar();
	}

	/**
	 * 画面に配置
	 */
	public void allocateComponents() {

		// The outer panel has two GridBag rows: the fixed-position button area at gridy 0 and the
		// detail table at gridy 1.
		this.setLayout(new GridBagLayout());
		this.setSize(400, 400);
		GridBagConstraints gc = null;

		// 貸付金情報詳細ボタン
		TGuiUtil.setComponentSize(pnlDetailButton, 300, 100);
		// A null layout means every child is placed by setLocation. Each child's size must
		// therefore be set before its getWidth or getHeight is used to place the next one.
		pnlDetailButton.setLayout(null);
		gc = new GridBagConstraints();
		gc.gridy = 0;
		// weightx 1 with no weighty lets this row stretch horizontally only, leaving extra
		// vertical space to the table row.
		gc.weightx = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.NORTHWEST;
		add(pnlDetailButton, gc);

		// 採番再計算
		int x = 10;
		int y = 10;

		// 枠
		TGuiUtil.setComponentSize(pnlRecalculation, 520, 80);
		pnlRecalculation.setLayout(null);
		pnlRecalculation.setLangMessageID("");
		// The group sits at (10,10) in pnlDetailButton. ctrlModifyNoFrom is also placed at
		// (10,10), but relative to the group.
		pnlRecalculation.setLocation(x, y);
		pnlDetailButton.add(pnlRecalculation);

		// 採番再計算 - No(ﾌﾛﾑ)
		ctrlModifyNoFrom.setLabelSize(60);// 60
		ctrlModifyNoFrom.setFieldSize(40);// 40
		ctrlModifyNoFrom.setLangMessageID("CLM0329");
		ctrlModifyNoFrom.setLocation(x, y);
		pnlRecalculation.add(ctrlModifyNoFrom);
		// Advancing by the From field's width, which comes from the label and field sizes set
		// above, puts the "～" field directly to its right.
		x += ctrlModifyNoFrom.getWidth();

		// 採番再計算 - No(～)
		ctrlModifyNoTo.setLabelSize(20);
		ctrlModifyNoTo.setFieldSize(40);// 40
		ctrlModifyNoTo.setLangMessageID("～");
		ctrlModifyNoTo.setLocation(x, y);
		pnlRecalculation.add(ctrlModifyNoTo);

		// 採番再計算 - 最新支払日として再計算
		x = ctrlModifyNoFrom.getX();
		y = ctrlModifyNoFrom.getY() + ctrlModifyNoFrom.getHeight() + 5;
		TGuiUtil.setComponentSize(chkLatestPaymentDate, 135, 20);
		chkLatestPaymentDate.setLangMessageID("CLM0330");
		chkLatestPaymentDate.setLocation(x, y);
		pnlRecalculation.add(chkLatestPaymentDate);

		// 採番再計算 - 新基準金利
		x = ctrlModifyNoTo.getX() + ctrlModifyNoTo.getWidth();
		y = ctrlModifyNoTo.getY();
		ctrlModifyBaseInterestRate.setLangMessageID("CLM0331");
		ctrlModifyBaseInterestRate.setLocation(x, y);
		pnlRecalculation.add(ctrlModifyBaseInterestRate);

		// 採番再計算 - 新ｽﾌﾟﾚｯﾄﾞ
		y += ctrlModifyBaseInterestRate.getHeight();
		ctrlModifySpread.setLangMessageID("CLM0332");
		ctrlModifySpread.setLocation(x, y);
		pnlRecalculation.add(ctrlModifySpread);

		// 採番再計算 - 新返済ｻｲｸﾙ(月数)
		y += ctrlModifySpread.getHeight();
		ctrlModifyRepayment.setLangMessageID("CLM0333");
		ctrlModifyRepayment.setLocation(x, y);
		pnlRecalculation.add(ctrlModifyRepayment);

		// 採番再計算 - 再計算
		x = ctrlModifyRepayment.getX() + ctrlModifyRepayment.getWidth();
		btnRecalculation.setSize(20, 90);
		btnRecalculation.setLangMessageID("CLM0334");
		btnRecalculation.setLocation(x, y);
		pnlRecalculation.add(btnRecalculation);

		// 利息条件
		x = pnlRecalculation.getX() + pnlRecalculation.getWidth();
		y = 10;
		ctrlInterestRateCondition.setLabelSize(60);// 60
		ctrlInterestRateCondition.setFieldSize(110);// 110
		ctrlInterestRateCondition.setLangMessageID("CLM0335");
		ctrlInterestRateCondition.setLocation(x, y);
		pnlDetailButton.add(ctrlInterestRateCondition);

		// 返済ﾀｲﾌﾟ
		x += ctrlInterestRateCondition.getWidth();
		ctrlRepaymentType.setLabelSize(60);// 60
		ctrlRepaymentType.setFieldSize(110);// 110
		ctrlRepaymentType.setLangMessageID("CLM0071");
		ctrlRepaymentType.setLocation(x, y);
		pnlDetailButton.add(ctrlRepaymentType);

		// 伝票日付
		x = ctrlInterestRateCondition.getX();
		y = ctrlInterestRateCondition.getY() + ctrlInterestRateCondition.getHeight();
		ctrlLoanSlipDate.setLabelSize(60);// 60
		ctrlLoanSlipDate.setLangMessageID("CLM0336");
		ctrlLoanSlipDate.setLocation(x, y);
		pnlDetailButton.add(ctrlLoanSlipDate);

		// 伝票番号
		x = ctrlRepaymentType.getX();
		ctrlLoanSlipNo.setLabelSize(60);// 60
		ctrlLoanSlipNo.setFieldSize(110);// 110
		ctrlLoanSlipNo.setLangMessageID("CLM0337");
		ctrlLoanSlipNo.setLocation(x, y);
		pnlDetailButton.add(ctrlLoanSlipNo);

		// 作成
		x = pnlRecalculation.getX() + pnlRecalculation.getWidth();
		y = ctrlLoanSlipDate.getY() + ctrlLoanSlipDate.getHeight();
		btnMake.setSize(20, 90);
		btnMake.setLangMessageID("CLM0338");
		btnMake.setLocation(x, y);
		pnlDetailButton.add(btnMake);

		// 行追加
		x += btnMake.getWidth();
		btnAddRow.setSize(20, 90);
		btnAddRow.setLangMessageID("CLM0339");
		btnAddRow.setLocation(x, y);
		pnlDetailButton.add(btnAddRow);

		// 全削除
		x = btnMake.getX();
		y += btnAddRow.getHeight();
		btnDelAll.setSize(20, 90);
		btnDelAll.setLangMessageID("CLM0340");
		btnDelAll.setLocation(x, y);
		pnlDetailButton.add(btnDelAll);

		// 行削除
		x = btnAddRow.getX();
		btnDelRow.setSize(20, 90);
		btnDelRow.setLangMessageID("CLM0309");
		btnDelRow.setLocation(x, y);
		pnlDetailButton.add(btnDelRow);

		// 清算
		x = ctrlRepaymentType.getX() + ctrlRepaymentType.getWidth() - 90;
		y = btnDelAll.getY();
		btnSettle.setSize(20, 90);
		btnSettle.setLangMessageID("CLM0305");
		btnSettle.setLocation(x, y);
		pnlDetailButton.add(btnSettle);

		// 貸付金情報詳細
		TGuiUtil.setComponentSize(tblDetail, 400, 400);
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.NORTHWEST;
		add(tblDetail, gc);
		y += tblDetail.getHeight();

		// 通貨情報で最大文字数の制御設定
		initSpread();
	}

	/**
	 * 言語別名称の取得
	 * 
	 * @param str ワードＩＤ
	 * @return 言語別名称取得
	 */
	public String getWord(String str) {
		// Each call looks up the login singleton's current user language, then resolves the word
		// ID for that language.
		return MessageUtil.getWord(TClientLoginInfo.getInstance().getUserLanguage(), str);
	}

	/**
	 * 表示制御設定を行う
	 */
	public void controlSetting() {

		// This is the same derivation as in initSpread. A key currency with 0 decimals gives
		// maxLength 13; one with 2 decimals gives 15.
		AccountConfig ac = company.getAccountConfig();
		// 基軸通貨の小数点以下桁数を取得する。
		int keyDecimalPoint = ac.getKeyCurrency().getDecimalPoint();
		int maxLength = 13 + keyDecimalPoint;

		// The No range fields are limited to 4 characters and positive numbers.
		ctrlModifyNoFrom.setMaxLength(4);
		ctrlModifyNoFrom.setPositiveOnly();
		ctrlModifyNoTo.setMaxLength(4);
		ctrlModifyNoTo.setPositiveOnly();
		// The condition, type, slip date and slip number fields are made non-editable, and the
		// slip date is cleared.
		ctrlInterestRateCondition.setEditable(false);
		ctrlRepaymentType.setEditable(false);
		ctrlLoanSlipDate.setEditable(false);
		ctrlLoanSlipDate.clear();
		ctrlLoanSlipNo.setEditable(false);
		// The new base rate and spread use the same (8, 6) limits as the table's base rate and
		// spread editors.
		ctrlModifyBaseInterestRate.setMaxLength(8, 6);
		ctrlModifyBaseInterestRate.setPositiveOnly();
		ctrlModifySpread.setMaxLength(8, 6);
		ctrlModifySpread.setPositiveOnly();
		// The cycle field gets the currency-derived limit (maxLength, keyDecimalPoint), the same
		// one the amount columns use.
		ctrlModifyRepayment
			.setMaxLength(maxLength, keyDecimalPoint);
		ctrlModifyRepayment.setPositiveOnly();

		// ソート無効化
		tblDetail.setSortOff();
	}

	/**
	 * タブインデックスを設定(前詰め)
	 * 
	 * @param index 開始INDEX
	 * @return index 次開始INDEX
	 */
	public int setTabIndex(int index) {

		// Numbers tab stops consecutively from index across 15 controls and returns index + 15.
		// For example, index 10 numbers the From field 10 and the table 24, and returns 25. The
		// slip date and slip number fields get no number.
		int i = index;

		// 採番再計算
		ctrlModifyNoFrom.setTabControlNo(i++);
		ctrlModifyNoTo.setTabControlNo(i++);
		chkLatestPaymentDate.setTabControlNo(i++);
		ctrlModifyBaseInterestRate.setTabControlNo(i++);
		ctrlModifySpread.setTabControlNo(i++);
		ctrlModifyRepayment.setTabControlNo(i++);
		btnRecalculation.setTabControlNo(i++);

		// 貸付金情報詳細
		ctrlInterestRateCondition.setTabControlNo(i++);
		ctrlRepaymentType.setTabControlNo(i++);
		btnMake.setTabControlNo(i++);
		btnAddRow.setTabControlNo(i++);
		btnDelAll.setTabControlNo(i++);
		btnDelRow.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		tblDetail.setTabControlNo(i++);

		return i;
	}

	// ===================以下Methodを呼ぶだけ====================

	/**
	 * 画面のクリア
	 */
	public void clearView() {
		// This and the other forwarding methods reach the controller field, which is set only at
		// the end of the constructor.
		controller.clearView();
	}

	/**
	 * 小数点付け替え
	 * 
	 * @param i
	 */
	public void changedDecimalPoint(int i) {
		// Passes the int through unchanged.
		controller.changedDecimalPoint(i);
	}

	/**
	 * 現在選択行切替
	 * 
	 * @param bean
	 */
	public void changedLoanHeader(LoanHeader bean) {
		controller.changedLoanHeader(bean);
	}

	/**
	 * 契約種類変更
	 * 
	 * @param contractType
	 */
	public void changedContractType(ContractType contractType) {
		controller.changedContractType(contractType);
	}

	/**
	 * 貸付金情報の反映
	 * 
	 * @param header
	 */
	public void dispatch(Loan header) {
		controller.dispatch(header);
	}

	/**
	 * 内部Model一覧を取得
	 * 
	 * @return 貸付金明細一覧
	 */
	public List<LoanDetail> reflectDetails() {
		// Returns whatever list the controller builds from the table contents.
		return controller.reflectDetails();
	}

	/**
	 * プログラム情報<br>
	 * プログラム権限判定用プログラムを設定
	 * 
	 * @param prgInfo 呼び出し元プロググラム情報
	 */
	public void setProgramInfo(TClientProgramInfo prgInfo) {
		controller.setProgramInfo(prgInfo);
	}

	/**
	 * 明細の入力可否制御
	 * 
	 * @param b 入力可否
	 */
	public void setEditable(boolean b) {
		controller.setEditable(b);
	}

	/**
	 * スプレッド初期化
	 */
	public void initSpread() {

		// This runs during allocateComponents, before controlSetting. It needs a non-null company
		// with an account config and a key currency.
		AccountConfig ac = company.getAccountConfig();
		// 基軸通貨の小数点以下桁数を取得する。
		int keyDecimalPoint = ac.getKeyCurrency().getDecimalPoint();
		int maxLength = 13 + keyDecimalPoint;

		// 計算結果系
		numOriginLoanAmount.setMaxLength(maxLength, keyDecimalPoint);
		numPrincitalAndInterest.setMaxLength(maxLength, keyDecimalPoint);
		numRepayAmount.setMaxLength(maxLength, keyDecimalPoint);
		numLoanBalance.setMaxLength(maxLength, keyDecimalPoint);
		// Base rate and spread allow (8, 6), while the applied rate allows (9, 6).
		numBaseInterestRate.setMaxLength(8, 6);
		numSpread.setMaxLength(8, 6);
		numInterestRate.setMaxLength(9, 6);
		numInterestAmount.setMaxLength(maxLength, keyDecimalPoint);
		numTotalAmount.setMaxLength(maxLength, keyDecimalPoint);

		// 貸付金情報詳細テーブル
		tblDetail.addColumn(DETAIL_SC.Loan, getWord( "CLM0049"), 28, TCheckBox.class);// 貸付
		tblDetail.addColumn(DETAIL_SC.Repayment, getWord( "CLM0342"), 28, TCheckBox.class);// 返済
		tblDetail.addColumn(DETAIL_SC.Interest, getWord( "CLM0028"), 28, TCheckBox.class);// 利息
		tblDetail.addColumn(DETAIL_SC.Calculation, getWord( "CLM0341"), 28, TCheckBox.class);// 計算対象
		// One dtInputDate instance serves as the editor for all four date columns.
		tblDetail.addColumn(DETAIL_SC.PaymentCycleDate, getWord( "CLM0343"), 75, dtInputDate);// 利払周期
		tblDetail.addColumn(DETAIL_SC.PaymentDate, getWord( "CLM0344"), 75, dtInputDate);// 利払日
		tblDetail.addColumn(DETAIL_SC.OriginLoan, getWord( "CLM0345"), 80, numOriginLoanAmount);// 原貸付額
		tblDetail.addColumn(DETAIL_SC.RepayAmount, getWord( "CLM0346"), 80, numRepayAmount);// 返済金額
		tblDetail.addColumn(DETAIL_SC.LoanBalance, getWord( "CLM0311"), 80, numLoanBalance);// 貸付残高
		tblDetail.addColumn(DETAIL_SC.BaseInterestRate, getWord( "CLM0077"), 53, numBaseInterestRate);// 基準金利
		tblDetail.addColumn(DETAIL_SC.Spread, getWord( "CLM0078"), 53, numSpread);// ｽﾌﾟﾚｯﾄﾞ
		tblDetail.addColumn(DETAIL_SC.InterestRate, getWord( "CLM0326"), 53, numInterestRate);// 適用利率
		tblDetail.addColumn(DETAIL_SC.From, getWord( "CLM0347"), 75, dtInputDate);// 適用期間ﾌﾛﾑ
		tblDetail.addColumn(DETAIL_SC.To, getWord( "CLM0348"), 75, dtInputDate);// 適用期間ﾄｩ
		// DaysShow has no editor object, only right alignment. Days and Bean are the only columns
		// given width -1.
		tblDetail.addColumn(DETAIL_SC.DaysShow, getWord( "CLM0349"), 40, SwingConstants.RIGHT);// 日数
		tblDetail.addColumn(DETAIL_SC.Days, getWord( ""), -1);
		// The interest amount column uses numPrincitalAndInterest as its editor, with the same
		// currency-derived limit.
		tblDetail.addColumn(DETAIL_SC.InterestAmount, getWord( "CLM0028"), 80, numPrincitalAndInterest);// 利息金額
		tblDetail.addColumn(DETAIL_SC.TotalAmount, getWord( "CLM0350"), 80, numTotalAmount);// 合計金額
		tblDetail.addColumn(DETAIL_SC.SlipDate, getWord( "CLM0079"), 80, SwingConstants.CENTER);// 伝票日付
		tblDetail.addColumn(DETAIL_SC.SlipNo, getWord( "CLM0080"), 135);// 伝票番号
		tblDetail.addColumn(DETAIL_SC.Bean, "", -1);// Bean
		// Multiple-interval selection lets the user select several rows, contiguous or not, at
		// once.
		tblDetail.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

}
