/*
 * Lays out a dialog for searching slips by slip number, comment and currency, and shows the
 * matches in a table. Its controller adds listeners to the public fields and fills the table. The
 * SEARCH_SC enum fixes both the table column order and the index each column value is stored
 * under, so the dialog and its controller have to agree on it. A hidden column holds the whole
 * result object for each row, which lets the controller recover the selected record.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * AP0080 伝票検索ダイアログ
 */
public class AP0080SlipSearchDialog extends TDialog {

    /**
     * 検索ボタン
     */
    public TImageButton btnSearch;

    /**
     * 決定ボタン
     */
    public TImageButton btnSettle;

    /**
     * 伝票番号
     */
    public TTextField ctrlSlipNo;

    /**
     * 伝票コメント（摘要）
     */
    public TTextField ctrlSlipOutline;

    /**
     * 通貨
     */
    public TTextField ctrlCurrency;

    /**
     * 伝票一覧
     */
    public TTable tbl;

    /**
     * キャンセルボタン
     */
    public TButton btnCancel;

    /**
     * Enumクラス
     */
    public static enum SEARCH_SC {

        /**
         * 伝票番号
         */
        SLIPNO,
        /**
         * 伝票コメント（摘要）
         */
        SLIPMEMO,
        /**
         * 通貨
         */
        CUR,
        /**
         * 支払金額（原）
         */
        PAYMENTMONEEARNINGS,
        /**
         * 支払金額（基軸）
         */
        PAYMENTMONE,
        /**
         * コンポーネント
         */
        BEAN
    }

    /**
     * コンストラクタ
     * 
     * @param company
     * @param parent
     * @param model
     */
    public AP0080SlipSearchDialog(Company company, Frame parent, boolean model) {
        super(company, parent, model);
    }

    @Override
    public void initComponents() {
        tbl = new TTable();
        ctrlSlipNo = new TTextField();
        ctrlSlipOutline = new TTextField();
        ctrlCurrency = new TTextField();
        btnCancel = new TButton();
        btnSearch = new TImageButton(IconType.SEARCH);
        btnSettle = new TImageButton(IconType.SETTLE);

        // 伝票一覧
        tbl.addColumn(SEARCH_SC.SLIPNO, getWord("C00605"), 120);
        tbl.addColumn(SEARCH_SC.SLIPMEMO, getWord("C00569"), 220);
        tbl.addColumn(SEARCH_SC.CUR, getWord("C00371"), 40, SwingConstants.CENTER);
        tbl.addColumn(SEARCH_SC.PAYMENTMONEEARNINGS, getWord("C02448"), 150, SwingConstants.RIGHT);
        tbl.addColumn(SEARCH_SC.PAYMENTMONE, getWord("C10271"), 150, SwingConstants.RIGHT);
        // A zero-width column that carries the row's result object, not text for the user.
        tbl.addColumn(SEARCH_SC.BEAN, "BEAN", 0);
        tbl.addSpreadSheetSelectChange(btnSettle);
    }

    @Override
    public void allocateComponents() {

        setResizable(false);
        setSize(790, 600);
        setTitle(getWord("C00391"));

        // Sizes the inherited header and separator to 0x0. Every button in this dialog sits in the
        // body instead.
        TGuiUtil.setComponentSize(pnlHeader, new Dimension(0, 0));
        TGuiUtil.setComponentSize(sep, new Dimension(0, 0));

        // The top strip has a fixed height of 65 and a null layout. It holds the three search
        // fields on one row and the buttons on the row below.
        TPanel pnlBodyTop = new TPanel();
        pnlBodyTop.setLayout(null);
        pnlBodyTop.setMaximumSize(new Dimension(0, 65));
        pnlBodyTop.setMinimumSize(new Dimension(0, 65));
        pnlBodyTop.setPreferredSize(new Dimension(0, 65));

        gc = new GridBagConstraints();
        gc.gridy = 0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);

        // 伝票番号
        ctrlSlipNo.setLocation(58, 5);
        TGuiUtil.setComponentSize(ctrlSlipNo, new Dimension(120, 20));
        pnlBodyTop.add(ctrlSlipNo);

        // 伝票コメント（摘要）
        TGuiUtil.setComponentSize(ctrlSlipOutline, new Dimension(220, 20));
        // Places the fields side by side from x=58. The slip number is 120 wide, so the comment
        // starts at 178, and the comment is 220 wide, so the currency starts at 398.
        ctrlSlipOutline.setLocation(ctrlSlipNo.getWidth() + ctrlSlipNo.getX(), 5);
        pnlBodyTop.add(ctrlSlipOutline);

        // 通貨
        TGuiUtil.setComponentSize(ctrlCurrency, new Dimension(40, 20));
        ctrlCurrency.setLocation(ctrlSlipOutline.getWidth() + ctrlSlipOutline.getX(), 5);
        pnlBodyTop.add(ctrlCurrency);

        // 検索ボタン
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setSize(25, 130);
        // With a 20-pixel field height, the button row sits at y=30. The settle and cancel buttons
        // follow, each 5 pixels to the right of the previous one.
        btnSearch.setLocation(58, ctrlCurrency.getHeight() + 10);
        pnlBodyTop.add(btnSearch);

        // 決定ボタン
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 130);
        btnSettle.setLocation(btnSearch.getX() + btnSearch.getWidth() + 5, ctrlCurrency.getHeight() + 10);
        pnlBodyTop.add(btnSettle);

        // 閉じるボタン
        btnCancel.setLangMessageID("C00405");
        btnCancel.setShortcutKey(KeyEvent.VK_F12);
        btnCancel.setSize(25, 130);
        btnCancel.setLocation(btnSettle.getX() + btnSettle.getWidth() + 5, ctrlCurrency.getHeight() + 10);
        pnlBodyTop.add(btnCancel);

        TPanel pnlBodyButtom = new TPanel();
        pnlBodyButtom.setLayout(new GridBagLayout());

        gc = new GridBagConstraints();
        // The bottom panel sits in grid row 1 with weights of 1, so it takes all the height the
        // 65-pixel top strip leaves. The table fills it, inside the given insets.
        gc.gridy = 1;
        gc.weightx = 1D;
        gc.weighty = 1D;
        gc.fill = GridBagConstraints.BOTH;
        pnlBody.add(pnlBodyButtom, gc);

        gc = new GridBagConstraints();
        gc.weightx = 1D;
        gc.weighty = 1D;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(5, 30, 10, 20);
        pnlBodyButtom.add(tbl, gc);

        ctrlSlipNo.setMaxLength(20);
        ctrlSlipOutline.setMaxLength(80);
        ctrlCurrency.setMaxLength(3);
        ctrlSlipNo.setImeMode(false);
        ctrlCurrency.setImeMode(false);
        // Settle starts disabled. The controller enables it only after a search returns at least
        // one row.
        btnSettle.setEnabled(false);

    }

    @Override
    public void setTabIndex() {
        // Numbers the focus order from 1: the fields, then the buttons, and the table last.
        int i = 1;

        ctrlSlipNo.setTabControlNo(i++);
        ctrlSlipOutline.setTabControlNo(i++);
        ctrlCurrency.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnCancel.setTabControlNo(i++);
        tbl.setTabControlNo(i++);
    }

}
