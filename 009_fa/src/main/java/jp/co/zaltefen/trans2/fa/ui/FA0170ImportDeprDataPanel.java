/*
 * Builds the depreciation-data import screen: four header buttons, a posting-date calendar in a
 * fixed-height strip, and a table with asset columns plus twelve monthly depreciation columns. The
 * monthly column titles are month numbers shifted by the company's fiscal-period start.
 * initComponents creates every widget and defines the table columns. allocateComponents only
 * places those widgets into the inherited pnlHeader and pnlBody, so it depends on initComponents
 * having run first. setTabIndex numbers just the header buttons.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 減価償却データインポート パネル
 */
public class FA0170ImportDeprDataPanel extends TMainPanel {

    /** テーブル列 */
    public enum SC {

        /** 資産管理No */
        assetUtitNo,
        /** 資産名 */
        assetName,
        /** 帳簿No */
        bookNo,
        /** 年度 */
        nendo,
        /** 1月度 */
        depr1,
        /** 2月度 */
        depr2,
        /** 3月度 */
        depr3,
        /** 4月度 */
        depr4,
        /** 5月度 */
        depr5,
        /** 6月度 */
        depr6,
        /** 7月度 */
        depr7,
        /** 8月度 */
        depr8,
        /** 9月度 */
        depr9,
        /** 10月度 */
        depr10,
        /** 11月度 */
        depr11,
        /** 12月度 */
        depr12,
        /** 償却明細 */
        deprDtl,
        /** 資産枝番 */
        assetSubNo;
    }

    /** Excel Import */
    public TImageButton btnImport;

    /** 集約ImportEXCEL */
    public TImageButton btnAssyukuImport;

    /** 削除 */
    public TImageButton btnDelete;

    /** 登録 */
    public TImageButton btnEntry;

    /** 計上日 */
    public TLabelPopupCalendar dtDate;

    /** 検索条件パネル */
    public TPanel pnlSearchCondition;

    /** 減価償却テーブル */
    public TTable deprTable;

    /**
     * コンストラクター
     *
     * @param company 会社
     */
    public FA0170ImportDeprDataPanel(Company company) {
        super(company);
    }

    public void initComponents() {

        // ボタン
        btnImport = new TImageButton();
        btnAssyukuImport = new TImageButton();
        btnDelete = new TImageButton(IconType.DELETE);
        btnEntry = new TImageButton(IconType.SETTLE);
        pnlSearchCondition = new TPanel();
        // 計上日
        dtDate = new TLabelPopupCalendar(2);
        deprTable = new TTable();
        // Sorting and column dragging are both turned off, so rows stay in load order and each SC
        // column stays where it was added.
        deprTable.setSortable(false);
        deprTable.setReorderingAllowed(false);
        // テーブル項目追加
        deprTable.addColumn(SC.assetUtitNo, getWord("C01105"), 100);// 資産管理NO
        deprTable.addColumn(SC.assetName, getWord("C00927"), 100);// C00927：資産名
        deprTable.addColumn(SC.bookNo, getWord("C00349"), 100);// 帳簿
        deprTable.addColumn(SC.nendo, getWord("C01940"), 100, SwingConstants.CENTER);// C01940：年度

        // tukido counts fiscal months and is post-incremented in each call, so depr1 to depr12 get
        // fiscal months 1 to 12. The int from getMonth is concatenated with the C10626 word to
        // form the header text, so with an April start depr1's title begins with 4 and depr10's
        // with 1.
        int tukido = 1;
        deprTable.addColumn(SC.depr1, getMonth(tukido++) + getWord("C10626"), 100, SwingConstants.RIGHT);// 月度列
        deprTable.addColumn(SC.depr2, getMonth(tukido++) + getWord("C10626"), 100, SwingConstants.RIGHT);
        deprTable.addColumn(SC.depr3, getMonth(tukido++) + getWord("C10626"), 100, SwingConstants.RIGHT);
        deprTable.addColumn(SC.depr4, getMonth(tukido++) + getWord("C10626"), 100, SwingConstants.RIGHT);
        deprTable.addColumn(SC.depr5, getMonth(tukido++) + getWord("C10626"), 100, SwingConstants.RIGHT);
        deprTable.addColumn(SC.depr6, getMonth(tukido++) + getWord("C10626"), 100, SwingConstants.RIGHT);
        deprTable.addColumn(SC.depr7, getMonth(tukido++) + getWord("C10626"), 100, SwingConstants.RIGHT);
        deprTable.addColumn(SC.depr8, getMonth(tukido++) + getWord("C10626"), 100, SwingConstants.RIGHT);
        deprTable.addColumn(SC.depr9, getMonth(tukido++) + getWord("C10626"), 100, SwingConstants.RIGHT);
        deprTable.addColumn(SC.depr10, getMonth(tukido++) + getWord("C10626"), 100, SwingConstants.RIGHT);
        deprTable.addColumn(SC.depr11, getMonth(tukido++) + getWord("C10626"), 100, SwingConstants.RIGHT);
        deprTable.addColumn(SC.depr12, getMonth(tukido++) + getWord("C10626"), 100, SwingConstants.RIGHT);

        // The detail column is added last with width 0 and a false flag, after the twelve visible
        // month columns.
        deprTable.addColumn(SC.deprDtl, "", 0, false);// 償却明細（非表示）
    }

    /**
     * 月名称VIEW
     *
     * @param tukido 月度（月度分のタイトルを取得する） 4月始めの場合→1月度＝4月
     * @return 月名称
     */
    protected int getMonth(int tukido) {
        int month = 0;
        // kisy is the calendar month in which the company's fiscal period begins. Fiscal month
        // tukido is mapped to calendar month kisy + tukido - 1.
        int kisy = company.getFiscalPeriod().getMonthBeginningOfPeriod();
        month = kisy + tukido - 1;
        // One wrap is enough as long as kisy and tukido both stay within 1 to 12, since the sum
        // then peaks at 23. For example, a start of 4 with tukido 10 gives 13, which wraps to 1
        // (January).
        if (month > 12) {
            month = month - 12;
        }
        return month;
    }

    public void allocateComponents() {
        // ヘッダ ボタン設定
        btnImport.setLangMessageID("C10861");
        btnImport.setSize(25, 130);
        btnImport.setLocation(10, 10);
        pnlHeader.add(btnImport);

        btnAssyukuImport.setLangMessageID("C10862");
        btnAssyukuImport.setSize(25, 160);
        // Each following button takes the previous button's x plus its width plus a 10 pixel gap,
        // at the same y. Moving or resizing one button therefore shifts all buttons after it.
        btnAssyukuImport.setLocation(btnImport.getX() + btnImport.getWidth() + 10, btnImport.getY());
        pnlHeader.add(btnAssyukuImport);

        btnDelete.setLangMessageID("C01544");
        btnDelete.setSize(25, 130);
        btnDelete.setLocation(btnAssyukuImport.getX() + btnAssyukuImport.getWidth() + 10, btnAssyukuImport.getY());
        pnlHeader.add(btnDelete);

        btnEntry.setLangMessageID("C01019");
        btnEntry.setSize(25, 130);
        btnEntry.setLocation(btnDelete.getX() + btnDelete.getWidth() + 10, btnDelete.getY());
        pnlHeader.add(btnEntry);

        // bodyヘッダパネル
        TPanel pnlBodyTop = new TPanel();
        // With a null layout, dtDate sits at absolute coordinates. The equal minimum, preferred
        // and maximum heights of 45 fix the strip's height inside pnlBody.
        pnlBodyTop.setLayout(null);
        pnlBodyTop.setMaximumSize(new Dimension(0, 45));
        pnlBodyTop.setMinimumSize(new Dimension(0, 45));
        pnlBodyTop.setPreferredSize(new Dimension(0, 45));
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);// bodyヘッダ部

        // 計上日
        dtDate.setLangMessageID("C10863");
        dtDate.setLabelSize(80);
        dtDate.setLocation(10, 10);
        pnlBodyTop.add(dtDate);

        // 減価償却テーブルview
        TPanel pnlBodyButtom = new TPanel();
        pnlBodyButtom.setLayout(new GridBagLayout());
        gc = new GridBagConstraints();
        gc.gridy = 1;
        gc.weightx = 1;
        // Weights of 1 give the table part all spare space in pnlBody. The top strip's constraints
        // leave its weights at 0, so it keeps its fixed height.
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        pnlBody.add(pnlBodyButtom, gc);// body テーブル部

        // テーブル
        gc = new GridBagConstraints();
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        // The table is inset 10 pixels at the top and bottom and 30 pixels at the sides inside its
        // panel.
        gc.insets = new Insets(10, 30, 10, 30);
        pnlBodyButtom.add(deprTable, gc);
    }

    public void setTabIndex() {

        // Only the four header buttons get tab numbers 1 to 4, from left to right.
        int i = 1;
        btnImport.setTabControlNo(i++);
        btnAssyukuImport.setTabControlNo(i++);
        btnDelete.setTabControlNo(i++);
        btnEntry.setTabControlNo(i++);
    }

}
