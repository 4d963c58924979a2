/*
 * Builds a read-only dialog with three parts: a table of journal rows, the search condition text
 * with a record count above it, and three shortcut buttons in the header. initComponents creates
 * every control and defines the table's columns through initSpreadSheet. allocateComponents then
 * sizes and places those controls on the inherited header and body panels, and setTabIndex numbers
 * the focusable ones. Both of those later methods dereference the component fields, so
 * initComponents must run before either of them. Each table column is keyed by an SC constant and
 * added in the order SC declares them, with headers built from localized words and the company's
 * account configuration. No rows or search values are filled in here; the controls are exposed as
 * public fields.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * GL0360 仕訳結果ダイアログ
 * 
 */
public class GL0360JournalizingResultDialog extends TDialog {
	/** スプレッド 列*/
	protected enum SC {

		/** 会社コード */
		kaiCode,
		/** 登録日付 */
		slipDate,
		/** 伝票番号 */
		slipNo,

		/** 行番号 */
		slipRowNo,

		/** 年度 */
		YEAE,
		
		/** 月 */
		MONTH,

		/** 金額区分 */
		kinKbn,

		/** 勘定科目コード */
		kmkCode,

		/** 勘定科目名  */
		kmkName,

		/** 補助科目コード */
		hkmCode,

		/** 補助科目名 */
		hkmName,

		/** 内訳科目コード */
		ukmCode,

		/** 内訳科目名 */
		ukmName,

		/** 起票部門コード */
		entryDepCode,

		/** 起票部門名 */
		entryDepName,

		/** 税区分 */
		zeiKbn,

		/** 通貨コード */
		curCode,

		/** レート */
		rate,

		/** 入力金額（借方） */
		debitInputAmount,

		/** 入力金額（貸方） */
		creditInputAmount,

		/** 入力金額（残高） */
		balanceInputAmount,

		/** 入力消費税（借方） */
		debitInputGSTAmount,

		/** 入力消費税（貸方） */
		creditInputGSTAmount,

		/** 入力消費税（残高） */
		balanceInputGSTAmount,

		/** 基軸金額（借方） */
		debitBaseAmount,

		/** 基軸金額（貸方） */
		creditBaseAmount,

		/** 基軸金額（残高） */
		balanceBaseAmount,

		/** 税コード */
		zeiCode,

		/** 税名 */
		zeiName,

		/** 税率 */
		taxRate,

		/** 摘要コード */
		rowRemarkCode,

		/** 摘要 */
		rowRemark,

		/** 取引先コード */
		triCode,

		/** 取引先名 */
		triName,

		/** 社員コード */
		employeeCode,

		/** 社員 */
		employeeName,

		/** 管理1コード */
		management1Code,

		/** 管理1名 */
		management1Name,

		/** 管理2コード */
		management2Code,

		/** 管理2名 */
		management2Name,

		/** 管理3コード */
		management3Code,

		/** 管理3名 */
		management3Name,

		/** 管理4コード */
		management4Code,

		/** 管理4名 */
		management4Name,

		/** 管理5コード */
		management5Code,

		/** 管理5名 */
		management5Name,

		/** 管理6コード */
		management6Code,

		/** 管理6名 */
		management6Name,

		/** 発生日 */
		accrualDate,

		/** 非会計メモ1 */
		notAcountMemo1,

		/** 非会計メモ2 */
		notAcountMemo2,

		/** 非会計メモ3 */
		notAcountMemo3,

		/** 自動仕訳区分 */
		AutomaticJournalKbn,

		/** データ区分 */
		dataKbn,

		/** 更新区分 */
		updKbn,

		/** 済区分 */
		closingKbn,

		/** 相手仕訳_科目コード */
		accountKmkCode,

		/** 相手仕訳_科目名 */
		accountKmkName,

		/** 相手仕訳_補助科目コード */
		accountHkmCode,

		/** 相手仕訳_補助科目名 */
		accountHkmName,

		/** 相手仕訳_内訳科目コード */
		accountUkmCode,

		/** 相手仕訳_内訳科目名 */
		accountUkmName,

		/** 相手仕訳_起票部門コード */
		accountDepCode,

		/** 相手仕訳_起票部門名 */
		accountDepName,

		/** 相殺消去区分 */
		offsetDivision,

		/** ログイン日時 */
		loginDate,

		/** 更新日時 */
		updDate,

		/** プログラムID */
		prgId,

		/** 社員ID */
		usrId,

		/** 処理リクエストNo */
		reqNo,

		/** ヘッダ_帳簿科目コード */
		headerKmkCode,

		/** ヘッダ_帳簿科目名 */
		headerKmkName,

		/** ヘッダ_帳簿補助科目コード */
		headerHkmCode,

		/** ヘッダ_帳簿補助科目名 */
		headerHkmName,

		/** ヘッダ_帳簿内訳科目コード */
		headerUkmCode,

		/** ヘッダ_帳簿内訳科目名 */
		headerUkmName,

		/** ヘッダ_帳簿部門コード */
		headerEntryDepCode,

		/** ヘッダ_帳簿部門名 */
		headerEntryDepName,

		/** ヘッダ_帳簿取引先コード */
		headerTriCode,

		/** ヘッダ_帳簿取引先名 */
		headerTriName,

		/** ヘッダ_帳簿振込先コード */
		triPayCode,

		/** ヘッダ_帳簿社員コード */
		headerEmployeeCode,

		/** ヘッダ_帳簿社員名 */
		headerEmployeeName,

		/** ヘッダ_帳簿通貨コード */
		headerCurCode,

		/** ヘッダ_帳簿レート */
		headerRate,

		/** ヘッダ_帳簿入力金額 */
		inputAmount,

		/** ヘッダ_帳簿基軸金額 */
		BaseAmount,

		/** 摘要コード */
		slipRemarkCode,

		/** 摘要 */
		slipTRemark,

		/** 前伝票番号 */
		BeforeSlipNo,

		/** 承認者 */
		acknowledger,

		/** 承認日付 */
		approvalDate,

		/** 依頼者 */
		requester,

		/** 依頼者部門コード */
		requesterDepCode,

		/** 依頼日付 */
		requesterDate,

		/** 排他ﾌﾗｸﾞ */
		exclusionFlag,

		/** システム区分 */
		sysKbn,

		/** 伝票種別 */
		slipType,

		/** 伝票改正時区分 */
		slipRevisedTime,

		/** 入金区分 */
		payKbn,

		/** 入金日 */
		payDate,

		/** 入金方法コード */
		payMethodCode,

		/** 入金方法名 */
		payMethodName,

		/** 予備区分 */
		reservedDivision,

		/** 仮払伝票_起票部門コード */
		temporaryEntryDepCode,

		/** 仮払伝票_通貨コード */
		temporaryEntryCurCode,

		/** 仮払伝票_レート */
		temporaryEntryRate,

		/** 仮払伝票_入力仮払額 */
		inputTemporaryAmount,

		/** 仮払伝票_基軸仮払額 */
		temporaryBaseAmount,

		/** 経費伝票_入力経費額 */
		inputExpensesAmount,

		/** 経費伝票_基軸経費額 */
		expensesBaseAmount,

		/** 仮払伝票_仮払伝票番号 */
		temporaryApplicationSlipNo,

		/** 経費伝票_精算伝票番号 */
		temporarySettleSlipNo,

		/** 入金消込区分 */
		payClearanceKbn,

		/** 支払期日 */
		settleDueDate,

		/** 手形記号番号 */
		acceptanceNo,

		/** 口座コード */
		bankAccountCode,

		/** 請求区分 */
		reqKbn,

		/** 入金予定日 */
		teceiptPlanDate,

		/** オブジェクト */
		object,

		/**
		 * No label comment of its own; initSpreadSheet adds this column right-aligned at width 130
		 * with the header from word C11022.
		 */
		drZeiKin,

		/**
		 * Added right-aligned at width 130 with the header from word C11023, directly after
		 * drZeiKin.
		 */
		crZeiKin,

		/**
		 * Added right-aligned at width 130 with the header from word C11024, directly after
		 * crZeiKin.
		 */
		ocZeiKin,

		/** 消込日付 */
		kesiDate,

		/** 消込伝票番号 */
		kesiDenNo,

		/** 相殺日付 */
		sousaiDate,

		/** 相殺伝票番号 */
		sousaiDenNo,

		/** 伝種コード */
		denSyuCode,

		/** 帳簿No */
		bookNo,

		/** 入力区分 */
		adjKbn,

		/** 相殺行番号 */
		sousaiGyoNo,

		/** 予定計上伝票番号 */
		estDenNo,

		/** 決算用伝票番号 */
		stlDenNo,

		/** 前受金伝票番号 */
		maeDenNo,

		/** 前受金行番号 */
		maeGyoNo,

		/** 前払・前受金消込区分 */
		apArKesiKbn,

		/** 前払・前受金消込伝票番号 */
		apArDenNo,

		/** 前払・前受金消込行番号 */
		apArGyoNo
	}

	/** ダイアログの幅 */
	public final int DIALOG_WIDTH = 750;
	/**
	 * Header button labelled by word C01529 and bound to F2 in allocateComponents; no listener is
	 * attached in this class.
	 */
	public TButton btnItemSelections;
	/**
	 * Header button labelled by word C01527, bound to F3, and placed to the right of
	 * btnItemSelections.
	 */
	public TButton btnItemSummary;
	/**
	 * Header button labelled by word C00405, bound to F12, and placed last in the header row.
	 */
	public TButton btnReturn;
	/**
	 * Read-only labelled field at the left of pnlDetail1, with an 80-pixel label and a 55-pixel
	 * field holding at most 4 characters.
	 */
	public TLabelField ctrlSearchTerms;
	/**
	 * Read-only labelled numeric field at the right end of pnlDetail1, capped at 6 characters.
	 */
	public TLabelNumericField numObjectNumber;
	public TPanel pnlButton;
	/**
	 * Top body row; it has no layout manager, so its three children sit at the coordinates set in
	 * allocateComponents.
	 */
	public TPanel pnlDetail1;
	/**
	 * Second body row, holding only the result table.
	 */
	public TPanel pnlDetail2;
	/**
	 * Result table; initSpreadSheet fixes its full column set before the dialog is laid out, and
	 * allocateComponents adds it to pnlDetail2.
	 */
	public TTable ssJournalizingSearchSearchResult;
	/**
	 * Read-only 310-pixel text field, at most 30 characters, placed between ctrlSearchTerms and
	 * numObjectNumber.
	 */
	public TTextField txtSearchTerms;

	/**
	 * Passes all three arguments to TDialog unchanged. The company must be non-null once
	 * initComponents runs, because initSpreadSheet reads its account configuration for many column
	 * headers.
	 */
	public GL0360JournalizingResultDialog(Company company, Frame parent, boolean mordal) {
		super(company, parent, mordal);
	}

	/**
	 * Sizes the dialog and places every control created by initComponents. The three buttons go on
	 * pnlHeader, pnlDetail1 goes on pnlBody row 0 and pnlDetail2 on row 1. Every field is
	 * dereferenced here, so calling this before initComponents throws a NullPointerException.
	 */
	public void allocateComponents() {

		// The width comes from DIALOG_WIDTH so the 720-pixel table panel plus its 5-pixel side
		// insets fits inside it; the 600-pixel height is a literal.
		this.setSize(DIALOG_WIDTH, 600);

		// Starting point of the header button row; each later button is placed relative to the one
		// before it.
		int y = 10;
		// The first button starts 320 pixels in, and every following button is shifted right from
		// this position.
		int x = 320;

		// btnItemSelections
		btnItemSelections.setLangMessageID("C01529");// 項目選択
		// The shortcut key is set beside the label so the F-key shown with the button and its
		// action stay paired.
		btnItemSelections.setShortcutKey(KeyEvent.VK_F2);// F2
		// All three buttons get the same setSize(25, 110) call, so the spacing below is uniform.
		btnItemSelections.setSize(25, 110);
		// Placed at (320, 10) in pnlHeader's coordinates.
		btnItemSelections.setLocation(x, y);
		pnlHeader.add(btnItemSelections);

		btnItemSummary.setLangMessageID("C01527");// 項目集計
		btnItemSummary.setShortcutKey(KeyEvent.VK_F3);// F3
		btnItemSummary.setSize(25, 110);
		// Advances x by the first button's reported width plus a 5-pixel gap, so moving or
		// resizing btnItemSelections shifts the later buttons with it.
		x = x + btnItemSelections.getWidth() + 5;
		btnItemSummary.setLocation(x, y);
		pnlHeader.add(btnItemSummary);

		btnReturn.setLangMessageID("C00405");// 戻る(&X)
		btnReturn.setShortcutKey(KeyEvent.VK_F12);// F12
		btnReturn.setSize(25, 110);
		// Same rule again: x becomes the previous button's left edge plus its width plus 5, which
		// puts the return button to the right of btnItemSummary.
		x = x + btnItemSummary.getWidth() + 5;
		btnReturn.setLocation(x, y);
		pnlHeader.add(btnReturn);

		// pnlDetail1
		TGuiUtil.setComponentSize(pnlDetail1, 550, 25);
		// With a null layout, setLocation and the sizes set on each child are the only thing
		// deciding where they appear in this 550x25 panel.
		pnlDetail1.setLayout(null);

		// ctrlSearchTerms
		y = 5;
		// Coordinates are reset because the following controls are placed inside pnlDetail1, not
		// inside pnlHeader.
		x = 15;

		// Display only: the field shows a condition and is also excluded from tab order in
		// setTabIndex.
		ctrlSearchTerms.setEditable(false);
		ctrlSearchTerms.setFieldSize(55);
		ctrlSearchTerms.setLabelSize(80);
		ctrlSearchTerms.setLangMessageID("C01060");// 検索条件
		// Limits the field to 4 characters.
		ctrlSearchTerms.setMaxLength(4);
		ctrlSearchTerms.setLocation(x, y);
		pnlDetail1.add(ctrlSearchTerms);

		// txtSearchTerms
		txtSearchTerms.setEditable(false);
		txtSearchTerms.setMaxLength(30);
		TGuiUtil.setComponentSize(txtSearchTerms, 310, 20);
		// The text field starts 10 pixels (5 + 5) past the right edge of ctrlSearchTerms, so it
		// depends on that control's width at this moment.
		x = x + ctrlSearchTerms.getWidth() + 5 + 5;
		txtSearchTerms.setLocation(x, y);
		pnlDetail1.add(txtSearchTerms);

		// numObjectNumber
		numObjectNumber.setEditable(false);
		numObjectNumber.setFieldSize(60);
		numObjectNumber.setLabelSize(60);
		numObjectNumber.setLangMessageID("C01224");// 対象件数
		numObjectNumber.setMaxLength(6);
		// The count field starts 35 pixels (5 + 30) past the text field's right edge. For example,
		// with a 310-pixel text field beginning at x, the count begins at x + 345.
		x = x + txtSearchTerms.getWidth() + 5 + 30;
		numObjectNumber.setLocation(x, y);
		// Because pnlDetail1 has no layout manager, these constraints do not affect placement; the
		// setLocation call above decides it.
		pnlDetail1.add(numObjectNumber, new GridBagConstraints());
		
		// Reuses the gc field, which is not declared in this class. It puts pnlDetail1 at column
		// 0, row 0 of pnlBody, stretched horizontally and pinned to the top-left.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		pnlBody.add(pnlDetail1, gc);

		// pnlDetail2
		pnlDetail2.setLayout(new BoxLayout(pnlDetail2, BoxLayout.X_AXIS));
		// Fixes the table area at 720x204, which leaves 15 pixels of the 750-pixel dialog width
		// for the insets below.
		TGuiUtil.setComponentSize(pnlDetail2, 720, 204);
		pnlDetail2.add(ssJournalizingSearchSearchResult);

		// A separate constraints object keeps these settings from mixing with gc's values for row
		// 0.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 1 puts the table panel directly under pnlDetail1.
		gridBagConstraints.gridy = 1;
		// The margins are 5 pixels at the top, left and right, and 10 at the bottom.
		gridBagConstraints.insets = new Insets(5, 5, 10, 5);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// These are the only non-zero weights set in this method. Under GridBagLayout, any extra
		// space from resizing the dialog therefore goes to the table row, which grows in both
		// directions.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlBody.add(pnlDetail2, gridBagConstraints);

	}

	/**
	 * Creates every control fresh and defines the table columns, then sets the dialog title. It
	 * must run before allocateComponents and setTabIndex, which both use these fields.
	 */
	public void initComponents() {
		pnlButton = new TPanel();
		btnItemSummary = new TButton(); 
		btnReturn = new TButton(); 
		btnItemSelections = new TButton(); 
		pnlDetail1 = new TPanel(); 
        ctrlSearchTerms = new TLabelField(); 
        txtSearchTerms = new TTextField(); 
        numObjectNumber = new TLabelNumericField();
        pnlDetail2 = new TPanel(); 
        // The table must exist before initSpreadSheet runs on the next line, because that method
        // adds columns to this instance.
        ssJournalizingSearchSearchResult = new TTable(); 
        // The column headers read company.getAccountConfig(), so this call needs the company
        // handed to the constructor.
        initSpreadSheet();
		// The title is the localized word C01528.
		setTitle(getWord("C01528"));

	}

	/**
	 * Adds one column for each SC constant, in the same order the enum declares them, to the
	 * result table. Each call gives the key, a header text, a width and, for some columns, an
	 * alignment. Columns whose feature is turned off in the company's account configuration are
	 * still added, with width 0, so every SC key has a column whatever the settings.
	 */
	protected void initSpreadSheet() {
		// Both words are fetched once and appended to many headers below.
		String codeWord = getWord("C00174"); // コード
		String nameWord = getWord("C00518"); // 名称

		// The 3-argument form leaves the default alignment. Date and division columns pass CENTER,
		// and numeric columns pass RIGHT.
		ssJournalizingSearchSearchResult.addColumn(SC.kaiCode, getWord("C00596"), 100);
		ssJournalizingSearchSearchResult.addColumn(SC.slipDate, getWord("C00599"), 100, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.slipNo, getWord("C00605"), 130);
		ssJournalizingSearchSearchResult.addColumn(SC.slipRowNo, getWord("C01588"), 50, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.YEAE, getWord("C01940"), 50, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.MONTH, getWord("C01941"), 50, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.kinKbn, getWord("C01226"), 100, SwingConstants.CENTER);
		// Headers like this join the company's configured item name with the localized code word.
		// For example, an item name of "Acct" and a code word of "Code" give the header
		// "AcctCode".
		ssJournalizingSearchSearchResult.addColumn(SC.kmkCode, company.getAccountConfig().getItemName() + codeWord, 100);
		ssJournalizingSearchSearchResult.addColumn(SC.kmkName, company.getAccountConfig().getItemName() + nameWord, 290);
		ssJournalizingSearchSearchResult.addColumn(SC.hkmCode, company.getAccountConfig().getSubItemName() + codeWord, 100);
		ssJournalizingSearchSearchResult.addColumn(SC.hkmName, company.getAccountConfig().getSubItemName() + nameWord, 290);

		// When detail items are in use, the code and name columns are 100 and 290 wide; otherwise
		// both are added with width 0.
		if (super.company.getAccountConfig().isUseDetailItem()) {
			ssJournalizingSearchSearchResult.addColumn(SC.ukmCode, company.getAccountConfig().getDetailItemName()
				+ codeWord, 100);
			ssJournalizingSearchSearchResult.addColumn(SC.ukmName, company.getAccountConfig().getDetailItemName()
				+ nameWord, 290);
		} else {
			ssJournalizingSearchSearchResult.addColumn(SC.ukmCode, company.getAccountConfig().getDetailItemName()
				+ codeWord, 0);
			ssJournalizingSearchSearchResult.addColumn(SC.ukmName, company.getAccountConfig().getDetailItemName()
				+ nameWord, 0);
		}
		// From here the headers are single localized words, because these fields do not depend on
		// account configuration names.
		ssJournalizingSearchSearchResult.addColumn(SC.entryDepCode, getWord("C00571"), 100);
		ssJournalizingSearchSearchResult.addColumn(SC.entryDepName, getWord("C10538"), 290);
		ssJournalizingSearchSearchResult.addColumn(SC.zeiKbn, getWord("C00673"), 100, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.curCode, getWord("C00665"), 100, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.rate, getWord("C00556"), 100, SwingConstants.RIGHT);
		// The nine amount columns are each 150 wide and right-aligned: input amount, input tax,
		// and base amount, each as debit, credit and balance.
		ssJournalizingSearchSearchResult.addColumn(SC.debitInputAmount, getWord("C10648"), 150, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.creditInputAmount, getWord("C10649"), 150, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.balanceInputAmount, getWord("C10988"), 150, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.debitInputGSTAmount, getWord("C10989"), 150, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.creditInputGSTAmount, getWord("C10990"), 150, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.balanceInputGSTAmount, getWord("C10991"), 150, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.debitBaseAmount, getWord("C01631"), 150, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.creditBaseAmount, getWord("C01632"), 150, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.balanceBaseAmount, getWord("C10992"), 150, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.zeiCode, getWord("C00573"), 100);
		ssJournalizingSearchSearchResult.addColumn(SC.zeiName, getWord("C00774"), 290);
		ssJournalizingSearchSearchResult.addColumn(SC.taxRate, getWord("C01554"), 50, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.rowRemarkCode, getWord("C01560"), 100);
		// The row remark column is the widest in the table at 580, matching the slip remark column
		// further down.
		ssJournalizingSearchSearchResult.addColumn(SC.rowRemark, getWord("C00119"), 580);
		ssJournalizingSearchSearchResult.addColumn(SC.triCode, getWord("C00786"), 100);
		ssJournalizingSearchSearchResult.addColumn(SC.triName, getWord("C00830"), 290);
		ssJournalizingSearchSearchResult.addColumn(SC.employeeCode, getWord("C00697"), 100);
		ssJournalizingSearchSearchResult.addColumn(SC.employeeName, getWord("C00807"), 290);
		// The six management pairs follow the same pattern. Each pair is labelled by its
		// configured name plus the code or name word, and is 100/290 wide when in use and 0/0 when
		// not.
		if (super.company.getAccountConfig().isUseManagement1()) {
			ssJournalizingSearchSearchResult.addColumn(SC.management1Code, company.getAccountConfig().getManagement1Name()
				+ codeWord, 100);
			ssJournalizingSearchSearchResult.addColumn(SC.management1Name, company.getAccountConfig().getManagement1Name()
				+ nameWord, 290);
		} else {
			ssJournalizingSearchSearchResult.addColumn(SC.management1Code, company.getAccountConfig().getManagement1Name()
				+ codeWord, 0);
			ssJournalizingSearchSearchResult.addColumn(SC.management1Name, company.getAccountConfig().getManagement1Name()
				+ nameWord, 0);
		}
		if (super.company.getAccountConfig().isUseManagement2()) {
			ssJournalizingSearchSearchResult.addColumn(SC.management2Code, company.getAccountConfig().getManagement2Name()
				+ codeWord, 100);
			ssJournalizingSearchSearchResult.addColumn(SC.management2Name, company.getAccountConfig().getManagement2Name()
				+ nameWord, 290);
		} else {
			ssJournalizingSearchSearchResult.addColumn(SC.management2Code, company.getAccountConfig().getManagement2Name()
				+ codeWord, 0);
			ssJournalizingSearchSearchResult.addColumn(SC.management2Name, company.getAccountConfig().getManagement2Name()
				+ nameWord, 0);
		}
		if (super.company.getAccountConfig().isUseManagement3()) {
			ssJournalizingSearchSearchResult.addColumn(SC.management3Code, company.getAccountConfig().getManagement3Name()
				+ codeWord, 100);
			ssJournalizingSearchSearchResult.addColumn(SC.management3Name, company.getAccountConfig().getManagement3Name()
				+ nameWord, 290);
		} else {
			ssJournalizingSearchSearchResult.addColumn(SC.management3Code, company.getAccountConfig().getManagement3Name()
				+ codeWord, 0);
			ssJournalizingSearchSearchResult.addColumn(SC.management3Name, company.getAccountConfig().getManagement3Name()
				+ nameWord, 0);
		}
		if (super.company.getAccountConfig().isUseManagement4()) {
			ssJournalizingSearchSearchResult.addColumn(SC.management4Code, company.getAccountConfig().getManagement4Name()
				+ codeWord, 100);
			ssJournalizingSearchSearchResult.addColumn(SC.management4Name, company.getAccountConfig().getManagement4Name()
				+ nameWord, 290);
		} else {
			ssJournalizingSearchSearchResult.addColumn(SC.management4Code, company.getAccountConfig().getManagement4Name()
				+ codeWord, 0);
			ssJournalizingSearchSearchResult.addColumn(SC.management4Name, company.getAccountConfig().getManagement4Name()
				+ nameWord, 0);
		}
		if (super.company.getAccountConfig().isUseManagement5()) {
			ssJournalizingSearchSearchResult.addColumn(SC.management5Code, company.getAccountConfig().getManagement5Name()
				+ codeWord, 100);
			ssJournalizingSearchSearchResult.addColumn(SC.management5Name, company.getAccountConfig().getManagement5Name()
				+ nameWord, 290);
		} else {
			ssJournalizingSearchSearchResult.addColumn(SC.management5Code, company.getAccountConfig().getManagement5Name()
				+ codeWord, 0);
			ssJournalizingSearchSearchResult.addColumn(SC.management5Name, company.getAccountConfig().getManagement5Name()
				+ nameWord, 0);
		}
		if (super.company.getAccountConfig().isUseManagement6()) {
			ssJournalizingSearchSearchResult.addColumn(SC.management6Code, company.getAccountConfig().getManagement6Name()
				+ codeWord, 100);
			ssJournalizingSearchSearchResult.addColumn(SC.management6Name, company.getAccountConfig().getManagement6Name()
				+ nameWord, 290);
		} else {
			ssJournalizingSearchSearchResult.addColumn(SC.management6Code, company.getAccountConfig().getManagement6Name()
				+ codeWord, 0);
			ssJournalizingSearchSearchResult.addColumn(SC.management6Name, company.getAccountConfig().getManagement6Name()
				+ nameWord, 0);
		}
		ssJournalizingSearchSearchResult.addColumn(SC.accrualDate, getWord("C00431"), 100, SwingConstants.CENTER);
		// Each non-accounting memo is a single column headed only by its configured name, with no
		// code or name suffix, and is 120 wide when in use and 0 when not.
		if (super.company.getAccountConfig().isUseNotAccounting1()) {
			ssJournalizingSearchSearchResult.addColumn(SC.notAcountMemo1, company.getAccountConfig().getNonAccounting1Name(),
				120);
		} else {
			ssJournalizingSearchSearchResult.addColumn(SC.notAcountMemo1, company.getAccountConfig().getNonAccounting1Name(),
				0);
		}
		if (super.company.getAccountConfig().isUseNotAccounting2()) {
			ssJournalizingSearchSearchResult.addColumn(SC.notAcountMemo2, company.getAccountConfig().getNonAccounting2Name(),
				120);
		} else {
			ssJournalizingSearchSearchResult.addColumn(SC.notAcountMemo2, company.getAccountConfig().getNonAccounting2Name(),
				0);
		}
		if (super.company.getAccountConfig().isUseNotAccounting3()) {
			ssJournalizingSearchSearchResult.addColumn(SC.notAcountMemo3, company.getAccountConfig().getNonAccounting3Name(),
				120);
		} else {
			ssJournalizingSearchSearchResult.addColumn(SC.notAcountMemo3, company.getAccountConfig().getNonAccounting3Name(),
				0);
		}
		ssJournalizingSearchSearchResult.addColumn(SC.AutomaticJournalKbn, getWord("C10896"), 100, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.dataKbn, getWord("C00567"), 150, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.updKbn, getWord("C01069"), 100, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.closingKbn, getWord("C00610"), 100, SwingConstants.CENTER);
		// The counterpart columns prefix word C01942 to the configured item, sub-item or
		// detail-item name and the code or name word, each 120 wide.
		ssJournalizingSearchSearchResult
			.addColumn(SC.accountKmkCode, getWord("C01942") + company.getAccountConfig().getItemName() + codeWord, 120);
		ssJournalizingSearchSearchResult.addColumn(SC.accountKmkName, getWord("C01942") + company.getAccountConfig()
			.getItemName() + nameWord, 120);
		ssJournalizingSearchSearchResult.addColumn(SC.accountHkmCode, getWord("C01942")
			+ company.getAccountConfig().getSubItemName() + codeWord, 120);
		ssJournalizingSearchSearchResult.addColumn(SC.accountHkmName, getWord("C01942")
			+ company.getAccountConfig().getSubItemName() + nameWord, 120);
		// The counterpart detail-item pair uses the same isUseDetailItem switch as the row's own
		// detail-item columns, so both pairs are shown together or hidden together.
		if (super.company.getAccountConfig().isUseDetailItem()) {
			ssJournalizingSearchSearchResult.addColumn(SC.accountUkmCode, getWord("C01942")
				+ company.getAccountConfig().getDetailItemName() + codeWord, 120);
			ssJournalizingSearchSearchResult.addColumn(SC.accountUkmName, getWord("C01942")
				+ company.getAccountConfig().getDetailItemName() + nameWord, 120);
		} else {
			ssJournalizingSearchSearchResult.addColumn(SC.accountUkmCode, getWord("C01942")
				+ company.getAccountConfig().getDetailItemName() + codeWord, 0);
			ssJournalizingSearchSearchResult.addColumn(SC.accountUkmName, getWord("C01942")
				+ company.getAccountConfig().getDetailItemName() + nameWord, 0);
		}
		ssJournalizingSearchSearchResult.addColumn(SC.accountDepCode, getWord("C10900"), 120);
		ssJournalizingSearchSearchResult.addColumn(SC.accountDepName, getWord("C01942") + getWord("C00723"), 120);
		ssJournalizingSearchSearchResult.addColumn(SC.offsetDivision, getWord("C01173"), 100, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.loginDate, getWord("C10724"), 150, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.updDate, getWord("C10993"), 150, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.prgId, getWord("C10994"), 100);
		ssJournalizingSearchSearchResult.addColumn(SC.usrId, getWord("C10995"), 100);
		ssJournalizingSearchSearchResult.addColumn(SC.reqNo, getWord("C10996"), 150);
		// The header book columns use fixed localized words instead of configured names, at 150
		// for codes and 290 for names.
		ssJournalizingSearchSearchResult.addColumn(SC.headerKmkCode, getWord("C10951"), 150);
		ssJournalizingSearchSearchResult.addColumn(SC.headerKmkName, getWord("C10997"), 290);
		ssJournalizingSearchSearchResult.addColumn(SC.headerHkmCode, getWord("C10998"), 150);
		ssJournalizingSearchSearchResult.addColumn(SC.headerHkmName, getWord("C10999"), 290);
		// The header detail-item pair is switched on the same isUseDetailItem flag, so all three
		// detail-item pairs share one setting.
		if (super.company.getAccountConfig().isUseDetailItem()) {
			ssJournalizingSearchSearchResult.addColumn(SC.headerUkmCode, getWord("C11000"), 150);
			ssJournalizingSearchSearchResult.addColumn(SC.headerUkmName, getWord("C11001"), 290);
		} else {
			ssJournalizingSearchSearchResult.addColumn(SC.headerUkmCode, getWord("C11000"), 0);
			ssJournalizingSearchSearchResult.addColumn(SC.headerUkmName, getWord("C11001"), 0);
		}
		ssJournalizingSearchSearchResult.addColumn(SC.headerEntryDepCode, getWord("C11002"), 150);
		ssJournalizingSearchSearchResult.addColumn(SC.headerEntryDepName, getWord("C11003"), 290);
		ssJournalizingSearchSearchResult.addColumn(SC.headerTriCode, getWord("C11004"), 150);
		ssJournalizingSearchSearchResult.addColumn(SC.headerTriName, getWord("C11005"), 290);
		ssJournalizingSearchSearchResult.addColumn(SC.triPayCode, getWord("C11006"), 150);
		ssJournalizingSearchSearchResult.addColumn(SC.headerEmployeeCode, getWord("C11007"), 150);
		ssJournalizingSearchSearchResult.addColumn(SC.headerEmployeeName, getWord("C11008"), 290);
		ssJournalizingSearchSearchResult.addColumn(SC.headerCurCode, getWord("C11009"), 130, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.headerRate, getWord("C11010"), 130, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.inputAmount, getWord("C11011"), 150, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.BaseAmount, getWord("C11012"), 150, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.slipRemarkCode, getWord("C01652"), 130);
		ssJournalizingSearchSearchResult.addColumn(SC.slipTRemark, getWord("C00569"), 580);
		ssJournalizingSearchSearchResult.addColumn(SC.BeforeSlipNo, getWord("C11013"), 150);
		ssJournalizingSearchSearchResult.addColumn(SC.acknowledger, getWord("C00284"), 100);
		ssJournalizingSearchSearchResult.addColumn(SC.approvalDate, getWord("C03086"), 100, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.requester, getWord("C01945"), 100);
		ssJournalizingSearchSearchResult.addColumn(SC.requesterDepCode, getWord("C01812"), 100);
		ssJournalizingSearchSearchResult.addColumn(SC.requesterDate, getWord("C01946"), 100, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.exclusionFlag, getWord("C01947"), 100, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.sysKbn, getWord("C00980"), 100, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.slipType, getWord("C00917"), 290);
		ssJournalizingSearchSearchResult.addColumn(SC.slipRevisedTime, getWord("C02444"), 100, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.payKbn, getWord("C00682"), 100, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.payDate, getWord("C01098"), 100, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.payMethodCode, getWord("C00864"), 130);
		ssJournalizingSearchSearchResult.addColumn(SC.payMethodName, getWord("C02920"), 150);
		ssJournalizingSearchSearchResult.addColumn(SC.reservedDivision, getWord("C10267"), 100, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.temporaryEntryDepCode, getWord("C11014"), 130);
		ssJournalizingSearchSearchResult.addColumn(SC.temporaryEntryCurCode, getWord("C11015"), 130, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.temporaryEntryRate, getWord("C11016"), 130, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.inputTemporaryAmount, getWord("C11017"), 130, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.temporaryBaseAmount, getWord("C01950"), 130, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.inputExpensesAmount, getWord("C11020"), 130, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.expensesBaseAmount, getWord("C11021"), 130, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.temporaryApplicationSlipNo, getWord("C11018"), 150);
		ssJournalizingSearchSearchResult.addColumn(SC.temporarySettleSlipNo, getWord("C11019"), 150);
		ssJournalizingSearchSearchResult.addColumn(SC.payClearanceKbn, getWord("C02499"), 100, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.settleDueDate, getWord("C04235"), 100, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.acceptanceNo, getWord("C10393"), 100);
		ssJournalizingSearchSearchResult.addColumn(SC.bankAccountCode, getWord("C01879"), 130);
		ssJournalizingSearchSearchResult.addColumn(SC.reqKbn, getWord("C10092"), 100, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.teceiptPlanDate, getWord("C01273"), 100, SwingConstants.CENTER);
		// This is the only column whose header is a literal instead of a localized word, and it is
		// added with width 0.
		ssJournalizingSearchSearchResult.addColumn(SC.object, "object", 0, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.drZeiKin, getWord("C11022"), 130, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.crZeiKin, getWord("C11023"), 130, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.ocZeiKin, getWord("C11024"), 130, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.kesiDate, getWord("C10969"), 130, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.kesiDenNo, getWord("C01582"), 130);
		ssJournalizingSearchSearchResult.addColumn(SC.sousaiDate, getWord("C11900"), 130, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.sousaiDenNo, getWord("C11901"), 130);
		ssJournalizingSearchSearchResult.addColumn(SC.denSyuCode, getWord("C00917"), 130, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.bookNo, getWord("C11902"), 130, SwingConstants.RIGHT);
		ssJournalizingSearchSearchResult.addColumn(SC.adjKbn, getWord("C03789"), 130, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.sousaiGyoNo, getWord("C11903"), 130);
		ssJournalizingSearchSearchResult.addColumn(SC.estDenNo, getWord("C11904"), 130);
		ssJournalizingSearchSearchResult.addColumn(SC.stlDenNo, getWord("C11905"), 130);
		ssJournalizingSearchSearchResult.addColumn(SC.maeDenNo, getWord("C11906"), 130);
		ssJournalizingSearchSearchResult.addColumn(SC.maeGyoNo, getWord("C11907"), 130);
		ssJournalizingSearchSearchResult.addColumn(SC.apArKesiKbn, getWord("C11908"), 130, SwingConstants.CENTER);
		ssJournalizingSearchSearchResult.addColumn(SC.apArDenNo, getWord("C11909"), 130);
		// The last column, matching the last SC constant; adding a constant to SC needs a matching
		// addColumn call in this same order.
		ssJournalizingSearchSearchResult.addColumn(SC.apArGyoNo, getWord("C11910"), 130);

	}

	/**
	 * Gives the three buttons and the table tab numbers 1 to 4 in that order, since num++ hands
	 * out the current value before incrementing. It needs initComponents to have run first.
	 */
	public void setTabIndex() {
		int num = 1;
		btnItemSelections.setTabControlNo(num++);
		btnItemSummary.setTabControlNo(num++);
		btnReturn.setTabControlNo(num++);
		// The table receives 4, the last sequential number.
		ssJournalizingSearchSearchResult.setTabControlNo(num++);
		// The three read-only display controls receive -1 instead of a sequence number.
		ctrlSearchTerms.setTabControlNo(-1);
		txtSearchTerms.setTabControlNo(-1);
		numObjectNumber.setTabControlNo(-1);
	}

}
