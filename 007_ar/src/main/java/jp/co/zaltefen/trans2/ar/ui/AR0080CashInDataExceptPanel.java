/*
 * Lays out the screen for excluding common cash-in data; it holds no event code, so a controller
 * reads and wires the public fields. The header carries search, exclude and cancel-exclude buttons
 * on F1 to F3. The body stacks a fixed-height search panel, holding the TCashInAcceptNoReference
 * control, import and slip date ranges, a bank-account reference and a three-way data-type choice,
 * above a table that allows several selected rows. SC keys its twelve columns; the last, entity,
 * is added with an empty heading, width -1 and a false flag.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.ar.model.ui.TCashInAcceptNoReference;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;

/**
 * 入金共通データ除外画面
 */
public class AR0080CashInDataExceptPanel extends TMainPanel {

    /**
     * 共通入金データ履歴NoReferenceコントロール
     */
    public TCashInAcceptNoReference ctrlCashInAcceptNoReference;

    /**
     * 取込日
     */
    public TDateRange ctrlTakeInDateRange;

    /**
     * 伝票日付
     */
    public TDateRange ctrlSlipDateRange;

    /**
     * 銀行口座リファレンスコントロール
     */
    public TBankAccountReference ctrlBankAccountReference;

    /**
     * データ種類
     */
    public TTitlePanel pnlDataType;

    /**
     * 未消込
     */
    public TRadioButton rdoNotErased;

    /**
     * 除外
     */
    public TRadioButton rdoExcepted;

    /**
     * 全て
     */
    public TRadioButton rdoAll;

    /**
     * 検索ボタン
     */
    public TButton btnSearch;

    /**
     * 除外ボタン
     */
    public TButton btnExcept;

    /**
     * 除外を取消ボタン
     */
    public TButton btnCancelExcept;

    /** テーブル */
    public TTable tbl;

    /** 画面の検索条件 */
    public TPanel pnlSearchCondition;

    /**
     * カラム追加情報
     */
    public static enum SC {

        /** 口座 */
        bankAccount,

        /** 検収NO */
        acceptNo,

        /** 伝票日付 */
        slipDate,

        /** 行番号 */
        rowNo,

        /** 取込日 */
        takeInDate,

        /** 通貨 */
        currency,

        /** 金額 */
        amount,

        /** 取引先名 */
        clientName,

        /** 状態 */
        status,

        /** 金融機関 */
        bankName,

        /** 金融機関支店 */
        bankBranchName,

        /** Entity */
        entity,
    }

    /**
     * 画面項目の動作制御。
     */
    public void initComponents() {
        // allocateComponents and setTabIndex use these fields without null checks, so
        // initComponents must run before them.
        btnSearch = new TButton(); // 検索ボタン
        btnExcept = new TButton(); // 除外ボタン
        btnCancelExcept = new TButton(); // 除外を取消ボタン

        // 画面の検索条件
        pnlSearchCondition = new TPanel();

        // 共通入金データ液Noリファレンスコントロール
        ctrlCashInAcceptNoReference = new TCashInAcceptNoReference();

        // 取込日
        ctrlTakeInDateRange = new TDateRange();

        // 伝票日付
        ctrlSlipDateRange = new TDateRange();

        // 銀行口座リファレンスコントロール
        ctrlBankAccountReference = new TBankAccountReference();

        // データ種類
        pnlDataType = new TTitlePanel();

        // 未消込
        rdoNotErased = new TRadioButton();

        // 除外
        rdoExcepted = new TRadioButton();

        // 全て
        rdoAll = new TRadioButton();

        // グループ
        ButtonGroup bg = new ButtonGroup();
        // The group lets only one of the three radio buttons be selected at a time; none is
        // selected here.
        bg.add(rdoNotErased);
        bg.add(rdoExcepted);
        bg.add(rdoAll);

        // テーブル
        tbl = new TTable();
        // 複数行は選択できる。
        tbl.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // 口座
        tbl.addColumn(SC.bankAccount, getWord("C00857"), 200);

        // 検収NO
        tbl.addColumn(SC.acceptNo, getWord("C02438"), 90);

        // 伝票日付
        tbl.addColumn(SC.slipDate, getWord("C01579"), 100, SwingConstants.CENTER);

        // 行番号
        tbl.addColumn(SC.rowNo, getWord("C01588"), 60, SwingConstants.RIGHT);

        // 取込日
        tbl.addColumn(SC.takeInDate, getWord("C10101"), 80, SwingConstants.CENTER);

        // 通貨
        tbl.addColumn(SC.currency, getWord("C00371"), 60, SwingConstants.CENTER);

        // 金額
        tbl.addColumn(SC.amount, getWord("C00123"), 120, SwingConstants.RIGHT);

        // 取引先名
        tbl.addColumn(SC.clientName, getWord("C10133"), 200);

        // 状態
        tbl.addColumn(SC.status, getWord("C01173"), 60);

        // 金融機関
        tbl.addColumn(SC.bankName, getWord("C10206"), 200);

        // 金融機関支店
        tbl.addColumn(SC.bankBranchName, getWord("C10207"), 200);

        // Entity
        tbl.addColumn(SC.entity, "", -1, false);
    }

    /**
     * コンポーネントの配置。
     */
    public void allocateComponents() {
        // x starts at 30 and grows by each button's getWidth() plus a 5-pixel gap, so the buttons
        // sit side by side whatever width setSize gives them.
        int x = 30;

        // 検索ボタン
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        // 除外ボタン
        x += btnSearch.getWidth() + 5;
        // The exclude button and the rdoExcepted radio button share the message ID C00293.
        btnExcept.setLangMessageID("C00293");
        btnExcept.setShortcutKey(KeyEvent.VK_F2);
        btnExcept.setSize(25, 110);
        btnExcept.setLocation(x, 10);
        pnlHeader.add(btnExcept);

        // 除外を取消ボタン
        x += btnExcept.getWidth() + 5;
        btnCancelExcept.setLangMessageID("C10025");
        btnCancelExcept.setShortcutKey(KeyEvent.VK_F3);
        btnCancelExcept.setSize(25, 120);
        btnCancelExcept.setLocation(x, 10);
        pnlHeader.add(btnCancelExcept);

        // 画面の検索条件
        pnlSearchCondition.setLayout(null);
        // With no layout manager, children are placed at their setLocation coordinates; equal
        // minimum, maximum and preferred sizes of 0 by 120 hold the panel's height at 120 while
        // HORIZONTAL fill sets its width.
        pnlSearchCondition.setMinimumSize(new Dimension(0, 120));
        pnlSearchCondition.setMaximumSize(new Dimension(0, 120));
        pnlSearchCondition.setPreferredSize(new Dimension(0, 120));
        gc = new GridBagConstraints();
        // Row 0 puts the search panel above the table, which sits in row 1.
        gc.gridx = 0;
        gc.gridy = 0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlSearchCondition, gc);

        // 共通入金データ液Noリファレンスコントロール
        ctrlCashInAcceptNoReference.setLocation(45, 10);
        // Search controls are stacked 30 pixels apart at y 10, 40, 70 and 100; the reference
        // controls start at x 45, the date ranges at x 10.
        pnlSearchCondition.add(ctrlCashInAcceptNoReference);

        // 取込日
        ctrlTakeInDateRange.dateFrom.setLangMessageID("C10101");
        // Only the dateFrom part receives a label message ID.
        ctrlTakeInDateRange.setLocation(10, 40);
        pnlSearchCondition.add(ctrlTakeInDateRange);

        // 伝票日付
        ctrlSlipDateRange.dateFrom.setLangMessageID("C01579");
        ctrlSlipDateRange.setLocation(10, 70);
        pnlSearchCondition.add(ctrlSlipDateRange);

        // 銀行口座リファレンスコントロール
        ctrlBankAccountReference.setLocation(45, 100);
        pnlSearchCondition.add(ctrlBankAccountReference);

        // データ種類
        pnlDataType.setLangMessageID("C01173");
        // The data-type panel spans y 28 to 120 (28 + 92), ending at the search panel's fixed
        // 120-pixel height.
        pnlDataType.setLocation(400, 28);
        pnlDataType.setSize(100, 92);
        pnlSearchCondition.add(pnlDataType);

        // 未消込
        rdoNotErased.setLangMessageID("C01319");
        // Inside pnlDataType the radio buttons sit at y offsets 2, 27 and 50.
        rdoNotErased.setLocation(15, 2);
        rdoNotErased.setSize(80, 20);
        pnlDataType.add(rdoNotErased);

        // 除外
        rdoExcepted.setLangMessageID("C00293");
        rdoExcepted.setLocation(15, 27);
        rdoExcepted.setSize(80, 20);
        pnlDataType.add(rdoExcepted);

        // 全て
        rdoAll.setLangMessageID("C00310");
        rdoAll.setLocation(15, 50);
        rdoAll.setSize(80, 20);
        pnlDataType.add(rdoAll);

        // テーブル
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        // BOTH fill with weights of 1 gives the table all remaining body space within a 10-pixel
        // margin; the search panel has no weights, so resizing goes to the table.
        gc.fill = GridBagConstraints.BOTH;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.insets = new Insets(10, 10, 10, 10);
        pnlBody.add(tbl, gc);
    }

    /**
     * タブの順番を設定。
     */
    public void setTabIndex() {
        // Tab numbers run 1 to 10: search controls top to bottom, the three radio buttons, then
        // the three header buttons; pnlDataType and tbl get no number.
        int i = 1;

        ctrlCashInAcceptNoReference.setTabControlNo(i++);
        ctrlTakeInDateRange.setTabControlNo(i++);
        ctrlSlipDateRange.setTabControlNo(i++);
        ctrlBankAccountReference.setTabControlNo(i++);

        rdoNotErased.setTabControlNo(i++);
        rdoExcepted.setTabControlNo(i++);
        rdoAll.setTabControlNo(i++);

        btnSearch.setTabControlNo(i++);
        btnExcept.setTabControlNo(i++);
        btnCancelExcept.setTabControlNo(i++);
    }
}
