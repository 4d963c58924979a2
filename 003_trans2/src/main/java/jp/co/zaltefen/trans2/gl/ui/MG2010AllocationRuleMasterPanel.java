/*
 * Builds the main screen that lists allocation rules. A header row holds six image buttons bound
 * to F1 through F6. A fixed-height search area holds the rule range control, and a results table
 * fills the remaining space. initComponents creates the buttons, range control and table and
 * defines the table's columns, some of them captioned or hidden according to the company's account
 * configuration. allocateComponents then lays everything out and links the modify button to the
 * table, so it depends on initComponents having run first. setTabIndex numbers the controls for
 * keyboard focus.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.gl.model.ui.TAllocationRuleReferenceRange;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 振替ルールマスタのパネル
 */
public class MG2010AllocationRuleMasterPanel extends TMainPanel {

    /** スプレッドシートの列 */
    public enum SC {
        /** コード */
        code,
        /** 名称 */
        name,
        /** 配賦段数 */
        allocationStage,
        /** 決済期間 */
        allocationTerm,
        /** 伝票区分コード */
        slipCode,
        /** 伝票区分名称 */
        slipName,
        /** 項目コード */
        itemCode,
        /** 項目名称 */
        itemName,
        /** 補助項目コード */
        subItemCode,
        /** 補助項目名称 */
        subItemName,
        /** 内訳項目コード */
        detailItemCode,
        /** 内訳項目名称 */
        detailItemName,
        /** ソート */
        sorting,
        /** 振替方法 */
        allocationWay,
        /** コストドライバー */
        costDriverCode,
        /** コストドライバー名称 */
        costDriverName;
    }

    /** 新規ボタン */
    public TImageButton btnNew;

    /** 検索 ボタン */
    public TImageButton btnSearch;

    /** 変更ボタン */
    public TImageButton btnModify;

    /** 複写ボタン */
    public TImageButton btnCopy;

    /** 削除ボタン */
    public TImageButton btnDelete;

    /** EXCELボタン */
    public TImageButton btnExcel;

    /** 検索条件パネル */
    public TPanel pnlSearchCondition;

    /** コントロール 振替ルール範囲 */
    public TAllocationRuleReferenceRange ctrlAllocationRuleRange;

    /** スプレットシート */
    public TTable tbl;

    /**
     * コンストラクタ
     * @param company 会社情報
     */
    public MG2010AllocationRuleMasterPanel(Company company) {
        super(company);
    }

    /**
     * コンポーネントの配置
     */
    public void allocateComponents() {
        // x accumulates from 30, and each button starts 5 pixels past the previous button's width.
        // Resizing one button therefore shifts every button after it.
        int x = 30;
        btnNew.setLangMessageID("C00303");
        btnNew.setShortcutKey(KeyEvent.VK_F1); // 新規
        btnNew.setSize(25, 110);
        btnNew.setLocation(x, 10);
        pnlHeader.add(btnNew);
        x = x + btnNew.getWidth() + 5;
        btnSearch.setLangMessageID("C00155"); // 絞込
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);
        x = x + btnSearch.getWidth() + 5;
        btnModify.setLangMessageID("C00481"); // 変更
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setSize(25, 110);
        btnModify.setLocation(x, 10);
        pnlHeader.add(btnModify);
        // This call uses tbl, which only exists after initComponents, so the order of those two
        // methods matters here.
        tbl.addSpreadSheetSelectChange(btnModify);
        x = x + btnModify.getWidth() + 5;
        btnCopy.setLangMessageID("C00459"); // 複写
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        btnCopy.setSize(25, 110);
        btnCopy.setLocation(x, 10);
        pnlHeader.add(btnCopy);
        x = x + btnCopy.getWidth() + 5;
        btnDelete.setLangMessageID("C01544"); // 削除
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setSize(25, 110);
        btnDelete.setLocation(x, 10);
        pnlHeader.add(btnDelete);
        x = x + btnDelete.getWidth() + 5;
        btnExcel.setLangMessageID("C01545"); // EXCEL出力
        btnExcel.setShortcutKey(KeyEvent.VK_F6);
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // 規定のレイアウト
        TPanel pnlBodyTop = new TPanel();
        // The top strip is pinned to 85 pixels high through its minimum, maximum and preferred
        // sizes. The search panel, at y 10 with height 75, ends exactly at that edge.
        pnlBodyTop.setLayout(null);
        pnlBodyTop.setMaximumSize(new Dimension(0, 85));
        pnlBodyTop.setMinimumSize(new Dimension(0, 85));
        pnlBodyTop.setPreferredSize(new Dimension(0, 85));
        // gc is not declared in this class and is reassigned before each add. No constraint values
        // carry over between components.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);
        // 検索範囲パネル
        pnlSearchCondition.setLayout(null);
        pnlSearchCondition.setLangMessageID("C01060"); // 範囲指定
        pnlSearchCondition.setLocation(30, 10);
        pnlSearchCondition.setSize(450, 75);
        pnlBodyTop.add(pnlSearchCondition);
        ctrlAllocationRuleRange.setLocation(20, 20);
        pnlSearchCondition.add(ctrlAllocationRuleRange);

        // 規定のレイアウト
        TPanel pnlBodyButtom = new TPanel();
        pnlBodyButtom.setLayout(new GridBagLayout());
        gc = new GridBagConstraints();
        // Placing the bottom panel in grid row 1 with weights of 1 in both directions makes it
        // take all the height the fixed top strip leaves free.
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        pnlBody.add(pnlBodyButtom, gc);
        // 表
        gc = new GridBagConstraints();
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        // The 30-pixel left and right insets line the table up with the header buttons and the
        // search panel, which both start at x 30.
        gc.insets = new Insets(10, 30, 10, 30);
        pnlBodyButtom.add(tbl, gc);
    }

    /**
     * コンポーネント初期化
     */
    public void initComponents() {
        btnNew = new TImageButton(IconType.NEW);
        btnSearch = new TImageButton(IconType.SEARCH);
        btnModify = new TImageButton(IconType.EDIT);
        btnCopy = new TImageButton(IconType.COPY);
        btnDelete = new TImageButton(IconType.DELETE);
        btnExcel = new TImageButton(IconType.EXCEL);
        pnlSearchCondition = new TPanel();
        ctrlAllocationRuleRange = new TAllocationRuleReferenceRange();
        tbl = new TTable();
        // Columns are added in SC declaration order, with captions given as message IDs. The code
        // columns get explicit alignment: right for the stage count, centered for sort and
        // allocation way.
        tbl.addColumn(SC.code, "C11623", 150, SwingConstants.LEFT);// 振替リソースコード
        tbl.addColumn(SC.name, "C11624", 200, SwingConstants.LEFT);// 名称
        tbl.addColumn(SC.allocationStage, "C11621", 130, SwingConstants.RIGHT);// 配賦段数
        tbl.addColumn(SC.allocationTerm, "C11698", 200, SwingConstants.LEFT);// 決済期間

        tbl.addColumn(SC.slipCode, "C01652", 160, SwingConstants.LEFT);// 伝票区分コード
        tbl.addColumn(SC.slipName, "C00569", 150, SwingConstants.LEFT);// 伝票区分名称

        // ac comes from the logged-in company held by TLoginInfo. The item caption checks below
        // read the company field passed to the constructor instead.
        AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();
        
        tbl.addColumn(SC.itemCode, "C00572", 100);// 項目コード

        // A non-empty configured item name is used directly as the caption; a null or empty one
        // falls back to the default ID. The sub-item caption below follows the same rule.
        if (!Util.isNullOrEmpty(company.getAccountConfig().getItemName())) {
            tbl.addColumn(SC.itemName, company.getAccountConfig().getItemName(), 200);// 項目名称 (アカウントコンフィグ)
        } else {
            tbl.addColumn(SC.itemName, "C00700", 200);// 項目名称 (デフォルト)
        }

        tbl.addColumn(SC.subItemCode, "C00602", 100);// 補助項目コード

        if (!Util.isNullOrEmpty(company.getAccountConfig().getSubItemName())) {
            tbl.addColumn(SC.subItemName, company.getAccountConfig().getSubItemName(), 200);// 補助項目名称 (アカウントコンフィグ)
        } else {
            tbl.addColumn(SC.subItemName, "C11743", 200);// 補助項目名称 (デフォルト)
        }

        // 内訳項目コード
        if (ac.isUseDetailItem()) {
            tbl.addColumn(SC.detailItemCode, "C00603", 100);// 内訳項目コード
            tbl.addColumn(SC.detailItemName, company.getAccountConfig().getDetailItemName(), 200);// 内訳項目名称 (アカウントコンフィグ)

        } else {
            tbl.addColumn(SC.detailItemCode, "C00603", -1);// 非表示
            tbl.addColumn(SC.detailItemName, company.getAccountConfig().getDetailItemName(), -1);// 非表示
        }

        tbl.addColumn(SC.sorting, "C04005", 100, SwingConstants.CENTER);// ソート
        tbl.addColumn(SC.allocationWay, "C11699", 100, SwingConstants.CENTER);// 振替方法
        tbl.addColumn(SC.costDriverCode, "C11631", 150);// コストドライバーコード
        tbl.addColumn(SC.costDriverName, "C11632", 200);// コストドライバー名称

    }

    /**
     * コンポーネントタブ順設定
     */
    public void setTabIndex() {
        // The range control comes first and the table second. The six header buttons follow as 2
        // to 7, after the body controls even though they sit above them.
        int i = 0;
        ctrlAllocationRuleRange.setTabControlNo(i++);
        tbl.setTabControlNo(i++);
        btnNew.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnModify.setTabControlNo(i++);
        btnCopy.setTabControlNo(i++);
        btnDelete.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }

}
