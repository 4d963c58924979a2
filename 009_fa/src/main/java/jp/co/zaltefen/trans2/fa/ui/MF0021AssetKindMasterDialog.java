/*
 * Builds a dialog for editing one asset-kind master record and hands user actions to an
 * MF0021AssetKindMasterPanelCtrl. The constructor stores the controller, builds every component in
 * initComponents (which ends by numbering tab order), and only then calls TDialog.initDialog. All
 * components are public fields. The dialog itself reads no field values: the shown listeners only
 * switch the cursor and call the controller's execute, close and two asset-kind radio handlers. A
 * button row and separator sit above a two-tab pane. The first tab holds codes, names, flags, a
 * ledger table on an empty JCVectorDataSource and begin/end dates; the second holds 22 account
 * item groups in a scrollable two-column grid.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.JCScrollEvent;
import com.klg.jclass.table.JCScrollListener;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.asset.kind.TFaAssetKindComboBox;

/**
 * 資産種類マスタDialogクラス
 */
public class MF0021AssetKindMasterDialog extends TDialog implements JCScrollListener {

    /**
     * 台帳スプレッドの列インデックス定義
     */
    public enum SC {
        /** 台帳No */
        ledgerNo,
        /** 台帳名 */
        ledgerName,
        /** 減価償却方法 */
        deprMethod,
        /** 利用可 */
        use
    }

    /** スクロールモード：縦 */
    protected static final int VERTSB = 1;

    /** buttonPanel */
    public TPanel pnlButton;

    /** btnExecute */
    public TImageButton btnExecute;

    /** btnClose */
    public TButton btnClose;

    /** buttonSeparator */
    public JSeparator sprButton;

    /** 基本Tab */
    public JTabbedPane tbpnlBase;

    /** 資産種類情報のパネル */
    public TPanel pnlAssetKindSetting;

    /** 資産種類情報のパネル1 */
    public TPanel pnlAssetKind1;

    /** 資産種類コード */
    public TLabelField ctrlAssetKindCode;

    /** 資産種類名 */
    public TLabelField ctrlAssetKindName;

    /** 資産種類略称 */
    public TLabelField ctrlAssetKindAbbreviationName;

    /** 検索用資産種類名 */
    public TLabelField ctrlAssetKindNameNameForSearch;

    /** 資産ﾌﾟﾛﾊﾟﾃｨ1 */
    public TLabelField ctrlItem1Name;

    /** 資産ﾌﾟﾛﾊﾟﾃｨ2 */
    public TLabelField ctrlItem2Name;

    /** 資産ﾌﾟﾛﾊﾟﾃｨ3 */
    public TLabelField ctrlItem3Name;

    /** 資産ﾌﾟﾛﾊﾟﾃｨ4 */
    public TLabelField ctrlItem4Name;

    /** 区分1必須 */
    public TCheckBox ctrlItem1NeedDivision;

    /** 区分2必須 */
    public TCheckBox ctrlItem2NeedDivision;

    /** 区分3必須 */
    public TCheckBox ctrlItem3NeedDivision;

    /** 区分4必須 */
    public TCheckBox ctrlItem4NeedDivision;

    /** 資産区分のパネル */
    public TPanel pnlAssetKind;

    /** 資産区分グループ */
    public ButtonGroup btngrpAssetKind;

    /** 現物資産 */
    public TRadioButton rdoExtingCAsset;

    /** 現物資産外 */
    public TRadioButton rdoExtingNotAsset;

    /** 台帳パネル */
    public TPanel pnlLedger;

    /** 台帳spreadsheet */
    public TTable ssDeprMethod;

    /** 資産種類情報のパネル2 */
    public TPanel pnlAssetKind2;

    /** リース資産の種類のパネル */
    public TPanel pnlExtingAsset;

    /** リース資産の種類グループ */
    public ButtonGroup btngrpExtingAsset;

    /** 未宣言 */
    public TRadioButton rdoNotDeclare;

    /** 宣言 */
    public TRadioButton rdoDeclare;

    /** 資産種別コンボボックス */
    public TFaAssetKindComboBox cboAssetKind;

    /** 金額区分のパネル */
    public TPanel pnlAmountDivision;

    /** 金額区分のグループ */
    public ButtonGroup btngrpAmountDivision;

    /** 数量不要 */
    public TRadioButton rdoQuantityUnnecessary;

    /** 数量入力必須 */
    public TRadioButton rdoRequiredQuantity;

    /** 数量単位 */
    public TLabelField ctrlUnit;

    /** 有形・無形のパネル */
    public TPanel pnlTgibleIntgibleDivision;

    /** 有形・無形のグループ */
    public ButtonGroup btngrpTgibleIntgibleDivision;

    /** 有形固定資産 */
    public TRadioButton rdoTgibleAssets;

    /** 無形固定資産 */
    public TRadioButton rdoNTgibleAssets;

    /** その他 */
    public TRadioButton rdoEtc;

    /** 使用開始年月 */
    public TLabelPopupCalendar dtBeginDate;

    /** 使用終了年月 */
    public TLabelPopupCalendar dtEndDate;

    /** 自動仕訳科目設定のパネル */
    public TPanel pnlAutoOperSortItemSetting;

    /** 固定資産勘定 */
    public TPanel pnlAssetAccount;
    /**
     * Item group for the fixed-asset account. initComponents places it at (10,18) inside
     * pnlAssetAccount, whose panel fills cell (0,0) of the account grid. initTabIndex gives it
     * number 25, the first number on the second tab.
     */
    public TItemGroup ctrlFixedAssetAccount;

    /** 仮払消費税 */
    public TPanel pnlTemporaryPaymentAccount;
    /**
     * Placed at (10,18) inside pnlTemporaryPaymentAccount, which occupies grid cell (0,1) on the
     * account tab; its tab number is 27.
     */
    public TItemGroup ctrlTemporaryPaymentAccount;

    /** 仮受消費税 */
    public TPanel pnlTentativeSale;
    /**
     * Placed at (10,18) inside pnlTentativeSale, grid cell (0,2); tab number 29.
     */
    public TItemGroup ctrlTentativeSale;

    /** 固定資産売却益 */
    public TPanel pnlGainOnSale;
    /**
     * Placed at (10,18) inside pnlGainOnSale, grid cell (0,3); tab number 31.
     */
    public TItemGroup ctrlGainOnSale;

    /** 固定資産売却損 */
    public TPanel pnlLossOnSale;
    /**
     * Placed at (10,18) inside pnlLossOnSale, grid cell (0,4). That is the last left-column row
     * with a 10-pixel left inset and the only panel with a bottom inset (5). Tab number 33.
     */
    public TItemGroup ctrlLossOnSale;

    /** 固定資産除却損 */
    public TPanel pnlLossOnRetirement;
    /**
     * Declared sixth among these groups but laid out in cell (1,0), beside the fixed-asset group,
     * so its tab number is 26 rather than the sixth slot. Numbering follows the grid, not this
     * declaration order.
     */
    public TItemGroup ctrlLossOnRetirement;

    /** 減価償却累計額 */
    public TPanel pnlAccumulatedDepreciation;
    /**
     * Placed at (10,18) inside pnlAccumulatedDepreciation, cell (1,1); tab number 28.
     */
    public TItemGroup ctrlAccumulatedDepreciation;

    /** 減価償却費 */
    public TPanel pnlDepreciation;
    /**
     * Placed at (10,18) inside pnlDepreciation, cell (1,2); tab number 30.
     */
    public TItemGroup ctrlDepreciation;

    /** 固定資産減損損 */
    public TPanel pnlImpairment;
    /**
     * Placed at (10,18) inside pnlImpairment, cell (1,3); tab number 32.
     */
    public TItemGroup ctrlImpairment;

    /** 減損損失対方科目 */
    public TPanel pnlImpairmentOpponent;
    /**
     * Its panel in cell (1,4) is the first with weighty 1.0, so row 4 and every row below it share
     * any extra vertical space. Rows 0 to 3 keep their preferred heights. Tab number 34.
     */
    public TItemGroup ctrlImpairmentOpponent;

    /** 資産除去債務 */
    public TPanel pnlAssetRetirementObligations;
    /**
     * Placed in cell (0,5). From this row down the left column uses a 5-pixel left inset instead
     * of 10. Tab number 35.
     */
    public TItemGroup ctrlAssetRetirementObligations;

    /** 資産除去債務_相手方FA */
    public TPanel pnlAssetRetirementAiteFa;
    /**
     * Placed at (10,18) inside pnlAssetRetirementAiteFa, cell (1,5); tab number 36.
     */
    public TItemGroup ctrlAssetRetirementAiteFa;

    /** 資産除去債務償却累計額 */
    public TPanel pnlDepricAssetRetirementObligations;
    /**
     * Placed in cell (1,6); tab number 38. Its add call passes grid constraints to a null-layout
     * panel, where they have no effect.
     */
    public TItemGroup ctrlDepricAssetRetirementObligations;

    /** 累積償却_資産除去 */
    public TPanel pnlAccumulatedDepricRetirement;
    /**
     * Placed in cell (0,7) even though it is declared after the interest group, which takes (0,6).
     * Tab number 39.
     */
    public TItemGroup ctrlAccumulatedDepricRetirement;

    /** (利息) */
    public TPanel pnlInterest;
    /**
     * Placed at (10,18) inside pnlInterest, cell (0,6); tab number 37.
     */
    public TItemGroup ctrlInterest;

    /** (差額) */
    public TPanel pnlSagaku;
    /**
     * Placed in cell (1,7); tab number 40. Like the two groups before it, it is added with
     * constraints the null layout ignores.
     */
    public TItemGroup ctrlSagaku;

    /** (特別損失) */
    public TPanel pnlSpLoss;
    /**
     * Placed in cell (1,8), to the right of the real-cost group; tab number 42.
     */
    public TItemGroup ctrlSpLoss;

    /** (実コスト) */
    public TPanel pnlRealCost;
    /**
     * Placed in cell (0,8); tab number 41, one before the special-loss group declared above it.
     */
    public TItemGroup ctrlRealCost;

    /** 圧縮積立金 */
    public TPanel pnlAssyukuResv;
    /**
     * Placed at (10,18) inside pnlAssyukuResv, cell (0,9); tab number 43.
     */
    public TItemGroup ctrlAssyukuResv;

    /** 圧縮積立金(相手方) */
    public TPanel pnlAssyukuResvAite;
    /**
     * Placed at (10,18) inside pnlAssyukuResvAite, cell (1,9); tab number 44.
     */
    public TItemGroup ctrlAssyukuResvAite;

    /** 圧縮記帳損失 */
    public TPanel pnlAssyukuLoss;
    /**
     * Placed at (10,18) inside pnlAssyukuLoss, cell (0,10); tab number 45.
     */
    public TItemGroup ctrlAssyukuLoss;

    /** 圧縮記帳取崩損益 */
    public TPanel pnlBreakAssyukuResv;
    /**
     * Last account group, in cell (1,10) at the bottom right of the grid. Its tab number 46 is
     * followed only by the two buttons.
     */
    public TItemGroup ctrlBreakAssyukuResv;
    
    /** 現在の縦スクロール値 */
    protected int currentVValue;
    
    /** 現在の横スクロール値 */
    protected int currentHValue;

    /** コントローラ */
    protected MF0021AssetKindMasterPanelCtrl ctrl;

    /**
     * コンストラクタ
     * 
     * @param parent 親フレーム
     * @param modal モーダルならtrue
     * @param ctrl コントローラ
     */
    public MF0021AssetKindMasterDialog(Frame parent, boolean modal, MF0021AssetKindMasterPanelCtrl ctrl) {
        // Passes parent and modal straight to TDialog before any component exists.
        super(parent, modal);
        // The anonymous listeners built in initComponents read this field, not the constructor
        // argument, each time they fire. Assigning a different controller to it later redirects
        // every button and radio handler.
        this.ctrl = ctrl;
        // Must run before initDialog on the next line, because every public component field stays
        // null until it returns.
        initComponents();
        // Called last, once the whole component tree and its tab numbering are in place; its
        // behaviour belongs to TDialog.
        super.initDialog();
    }

    /**
     * 各コンポーネントの初期化を行います
     */
    protected void initComponents() {
        // メインパネル
        this.setSize(920, 800);
        // The dialog is a one-column GridBagLayout: button panel in row 0, separator in row 1, tab
        // pane in row 2. The setSize call just above sets the initial bounds to 920x800. The three
        // 800x800 hints that follow are what a layout manager or pack would consult.
        this.setLayout(new GridBagLayout());
        this.setMaximumSize(new Dimension(800, 800));
        this.setMinimumSize(new Dimension(800, 800));
        this.setPreferredSize(new Dimension(800, 800));

        // buttonPanel
        this.pnlButton = new TPanel();
        // The button row has its own GridBagLayout, and its three identical size hints pin it at
        // 800x40.
        this.pnlButton.setLayout(new GridBagLayout());
        this.pnlButton.setMaximumSize(new Dimension(800, 40));
        this.pnlButton.setMinimumSize(new Dimension(800, 40));
        this.pnlButton.setPreferredSize(new Dimension(800, 40));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Anchored WEST with no fill and zero weights, so the button row keeps its 800-pixel
        // preferred width instead of stretching with the dialog.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.add(this.pnlButton, gridBagConstraints);

        // btnExecute
        btnExecute = new TImageButton(IconType.SETTLE);
        btnExecute.setLangMessageID("C01019");
        btnExecute.setMaximumSize(new Dimension(110, 25));
        btnExecute.setMinimumSize(new Dimension(110, 25));
        btnExecute.setPreferredSize(new Dimension(110, 25));
        // Execute is bound to F9 and close to F12 through setShortcutKey; how those keys reach the
        // buttons is up to TImageButton and TButton.
        btnExecute.setShortcutKey(KeyEvent.VK_F9);
        btnExecute.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // 登録処理ボタン
                MF0021AssetKindMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The wait cursor is set on the whole dialog first. The controller then runs
                // synchronously on the event thread, and the default cursor returns once
                // btnExecute_Click comes back.
                ctrl.btnExecute_Click();
                MF0021AssetKindMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // Left inset 450 pushes execute rightward. Execute plus close need 450+110+10 + 10+110+10
        // = 700 pixels. With zero weights GridBagLayout centres that block in the 800-pixel row,
        // leaving 50 on each side, so execute starts near x=500.
        gridBagConstraints.insets = new Insets(10, 450, 5, 10);
        pnlButton.add(btnExecute, gridBagConstraints);

        // btnClose
        this.btnClose = new TButton();
        this.btnClose.setLangMessageID("C01747");
        this.btnClose.setMaximumSize(new Dimension(110, 25));
        this.btnClose.setMinimumSize(new Dimension(110, 25));
        this.btnClose.setPreferredSize(new Dimension(110, 25));
        this.btnClose.setShortcutKey(KeyEvent.VK_F12);
        this.btnClose.setForClose(true);
        this.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // 閉じるボタン
                MF0021AssetKindMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Same cursor bracketing as the execute button; whatever closing involves is left
                // to btnClose_Click.
                ctrl.btnClose_Click();
                MF0021AssetKindMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // No gridx is set, so the RELATIVE default places close in the next cell to the right of
        // execute in row 0.
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        this.pnlButton.add(this.btnClose, gridBagConstraints);

        // buttonSeparator
        this.sprButton = new JSeparator();
        this.sprButton.setMaximumSize(new Dimension(750, 3));
        this.sprButton.setMinimumSize(new Dimension(750, 3));
        this.sprButton.setPreferredSize(new Dimension(750, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Column 0 absorbs all spare width because the tab pane below has weightx 1.0. Fill
        // HORIZONTAL then stretches the separator across that column, beyond its 750-pixel
        // preferred width.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.add(this.sprButton, gridBagConstraints);

        // 基本Tab
        this.tbpnlBase = new JTabbedPane();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0D;
        // With weightx and weighty 1.0 the tab pane is the only part of the dialog that grows;
        // rows 0 and 1 keep their preferred heights.
        gridBagConstraints.weighty = 1.0D;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(tbpnlBase, gridBagConstraints);
        
        // 資産種類情報のパネル
        pnlAssetKindSetting = new TPanel();
        pnlAssetKindSetting.setLayout(new GridBagLayout());
        // The tab title is the word for C04057 padded with two ideographic spaces on each side.
        // The second tab uses one on each side.
        tbpnlBase.addTab("　　" + getWord("C04057") + "　　", pnlAssetKindSetting);

        // 資産種類情報のパネル1
        pnlAssetKind1 = new TPanel();
        pnlAssetKind1.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // pnlAssetKind1 takes row 0 of the first tab with 20 pixels above it. Rows 2 to 6 hold the
        // radio panel, ledger, second settings block and the two dates. Row 1 is empty, and
        // GridBagLayout gives an empty row no height.
        gridBagConstraints.insets = new Insets(20, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlAssetKindSetting.add(pnlAssetKind1, gridBagConstraints);

        // 資産種類コード
        ctrlAssetKindCode = new TLabelField();
        ctrlAssetKindCode.setFieldSize(135);
        ctrlAssetKindCode.setLabelSize(140);
        ctrlAssetKindCode.setLangMessageID("C00654");
        // The code field forbids spaces on its inner field and turns IME off, on top of the
        // 10-character limit. The name fields below set only sizes and lengths.
        ctrlAssetKindCode.getField().setAllowedSpace(false);
        ctrlAssetKindCode.setMaxLength(10);
        ctrlAssetKindCode.setImeMode(false);
        // A fresh constraints object starts column 0. The next three fields change only gridy (and
        // once insets), so they inherit gridx 0 and anchor NORTHWEST. Reusing one object is
        // possible because GridBagLayout copies the constraints on each add.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlAssetKind1.add(ctrlAssetKindCode, gridBagConstraints);

        // 資産種類名
        ctrlAssetKindName = new TLabelField();
        ctrlAssetKindName.setFieldSize(380);
        ctrlAssetKindName.setLabelSize(140);
        ctrlAssetKindName.setLangMessageID("C03990");
        ctrlAssetKindName.setMaxLength(40);
        gridBagConstraints.gridy = 1;
        // Row 1 raises the top inset from 5 to 10. The abbreviation and search-name rows keep that
        // 10, because only gridy changes for them.
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlAssetKind1.add(ctrlAssetKindName, gridBagConstraints);

        // 資産種類略称
        ctrlAssetKindAbbreviationName = new TLabelField();
        ctrlAssetKindAbbreviationName.setFieldSize(250);
        ctrlAssetKindAbbreviationName.setLabelSize(140);
        ctrlAssetKindAbbreviationName.setLangMessageID("C01881");
        ctrlAssetKindAbbreviationName.setMaxLength(20);
        gridBagConstraints.gridy = 2;
        pnlAssetKind1.add(ctrlAssetKindAbbreviationName, gridBagConstraints);

        // 検索用資産種類名
        ctrlAssetKindNameNameForSearch = new TLabelField();
        ctrlAssetKindNameNameForSearch.setFieldSize(380);
        ctrlAssetKindNameNameForSearch.setLabelSize(140);
        ctrlAssetKindNameNameForSearch.setLangMessageID("C01882");
        ctrlAssetKindNameNameForSearch.setMaxLength(40);
        gridBagConstraints.gridy = 3;
        pnlAssetKind1.add(ctrlAssetKindNameNameForSearch, gridBagConstraints);

        // 資産ﾌﾟﾛﾊﾟﾃｨ1
        ctrlItem1Name = new TLabelField();
        ctrlItem1Name.setFieldSize(135);
        ctrlItem1Name.setLabelSize(110);
        ctrlItem1Name.setLangMessageID("C04032");
        ctrlItem1Name.setMaxLength(20);
        // New constraints open column 1 for the four property-name fields. They use anchor WEST,
        // left-aligned and vertically centred in each row, whereas column 0 uses NORTHWEST.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlAssetKind1.add(ctrlItem1Name, gridBagConstraints);

        // 資産ﾌﾟﾛﾊﾟﾃｨ2
        ctrlItem2Name = new TLabelField();
        ctrlItem2Name.setFieldSize(135);
        ctrlItem2Name.setLabelSize(110);
        ctrlItem2Name.setLangMessageID("C04034");
        ctrlItem2Name.setMaxLength(20);
        gridBagConstraints.gridy = 1;
        // Insets move to 10 on top from row 1 on, matching the spacing of column 0 so each
        // property field lines up with the name field beside it.
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlAssetKind1.add(ctrlItem2Name, gridBagConstraints);

        // 資産ﾌﾟﾛﾊﾟﾃｨ3
        ctrlItem3Name = new TLabelField();
        ctrlItem3Name.setFieldSize(135);
        ctrlItem3Name.setLabelSize(110);
        ctrlItem3Name.setLangMessageID("C04036");
        ctrlItem3Name.setMaxLength(20);
        gridBagConstraints.gridy = 2;
        pnlAssetKind1.add(ctrlItem3Name, gridBagConstraints);

        // 資産ﾌﾟﾛﾊﾟﾃｨ4
        ctrlItem4Name = new TLabelField();
        ctrlItem4Name.setFieldSize(135);
        ctrlItem4Name.setLabelSize(110);
        ctrlItem4Name.setLangMessageID("C04038");
        ctrlItem4Name.setMaxLength(20);
        gridBagConstraints.gridy = 3;
        pnlAssetKind1.add(ctrlItem4Name, gridBagConstraints);

        // 区分1必須
        ctrlItem1NeedDivision = new TCheckBox();
        // All four required-flag check boxes share message ID C04103, so they show the same label.
        // They are told apart only by the row they share with properties 1 to 4.
        ctrlItem1NeedDivision.setLangMessageID("C04103");
        ctrlItem1NeedDivision.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Column 2 holds the check boxes. The 10-pixel left inset separates each one from its
        // property field, and the top inset changes to 10 from row 1 exactly as in column 1.
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlAssetKind1.add(ctrlItem1NeedDivision, gridBagConstraints);

        // 区分2必須
        ctrlItem2NeedDivision = new TCheckBox();
        ctrlItem2NeedDivision.setLangMessageID("C04103");
        ctrlItem2NeedDivision.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        pnlAssetKind1.add(ctrlItem2NeedDivision, gridBagConstraints);

        // 区分3必須
        ctrlItem3NeedDivision = new TCheckBox();
        ctrlItem3NeedDivision.setLangMessageID("C04103");
        ctrlItem3NeedDivision.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints.gridy = 2;
        pnlAssetKind1.add(ctrlItem3NeedDivision, gridBagConstraints);

        // 区分4必須
        ctrlItem4NeedDivision = new TCheckBox();
        ctrlItem4NeedDivision.setLangMessageID("C04103");
        ctrlItem4NeedDivision.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints.gridy = 3;
        pnlAssetKind1.add(ctrlItem4NeedDivision, gridBagConstraints);

        // 資産区分のパネル
        pnlAssetKind = new TPanel();
        // The titled border takes the word for C04040 through TBorderFactory. The panel is fixed
        // at 380x50 by the three hints below.
        pnlAssetKind.setBorder(TBorderFactory.createTitledBorder(super.getWord("C04040"))); // フレーム：現物資産の有無_ラベル
        pnlAssetKind.setLayout(new GridBagLayout());
        pnlAssetKind.setMaximumSize(new Dimension(380, 50));
        pnlAssetKind.setMinimumSize(new Dimension(380, 50));
        pnlAssetKind.setPreferredSize(new Dimension(380, 50));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlAssetKindSetting.add(pnlAssetKind, gridBagConstraints);

        // 現物資産
        rdoExtingCAsset = new TRadioButton();
        // Selected before it joins btngrpAssetKind. ButtonGroup.add makes an already-selected
        // button the group's selection when the group has none, so the dialog opens with this
        // option chosen. setSelected fires no ActionEvent, so rdoExtingCAsset_Click is not called
        // during construction.
        rdoExtingCAsset.setSelected(true);
        rdoExtingCAsset.setLangMessageID("C04046");
        rdoExtingCAsset.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 5, 0);
        pnlAssetKind.add(rdoExtingCAsset, gridBagConstraints);
        // Only this pair of radios is wired to the controller in this class. The declare, quantity
        // and tangible radios below have no listener attached here.
        rdoExtingCAsset.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // 現物資産ラジオボタン
                MF0021AssetKindMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.rdoExtingCAsset_Click();
                MF0021AssetKindMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        // 現物資産外
        rdoExtingNotAsset = new TRadioButton();
        rdoExtingNotAsset.setLangMessageID("C04047");
        rdoExtingNotAsset.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // A 10-pixel left inset, against 5 for the first radio, spaces the second option away from
        // the first inside the same row.
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        pnlAssetKind.add(rdoExtingNotAsset, gridBagConstraints);
        rdoExtingNotAsset.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // 現物資産外ラジオボタン
                MF0021AssetKindMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.rdoExtingNotAsset_Click();
                MF0021AssetKindMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // The group makes the two choices mutually exclusive. Each click, including one on the
        // button already selected, still fires that button's own listener and so calls the
        // controller.
        btngrpAssetKind = new ButtonGroup();
        btngrpAssetKind.add(rdoExtingCAsset);
        btngrpAssetKind.add(rdoExtingNotAsset);

        // 台帳パネル
        pnlLedger = new TPanel();
        pnlLedger.setLayout(new GridBagLayout());
        pnlLedger.setBorder(TBorderFactory.createTitledBorder(super.getWord("C01165"))); // フレーム：C01165_台帳タイトル
        pnlLedger.setMaximumSize(new Dimension(700, 130));
        pnlLedger.setMinimumSize(new Dimension(700, 130));
        // The ledger box is fixed at 700x130, so the table inside has about that much room minus
        // border and insets.
        pnlLedger.setPreferredSize(new Dimension(700, 130));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // Right inset 180 keeps space beside the ledger box. The cell therefore asks for 5+700+180
        // = 885 pixels of width, which sets the width of column 0 on the first tab. Fill BOTH lets
        // the box take the rest of its cell.
        gridBagConstraints.insets = new Insets(5, 5, 0, 180);
        pnlAssetKindSetting.add(pnlLedger, gridBagConstraints);

        // 台帳spreadsheet
        ssDeprMethod = new TTable();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        // The table fills pnlLedger with weights 1.0, so it takes the whole inside of the bordered
        // box less 5-pixel vertical and 10-pixel horizontal insets.
        pnlLedger.add(ssDeprMethod, gridBagConstraints);
        // Runs as soon as the table exists, so titles, widths and the empty data source are in
        // place before the rest of the tab is built.
        initSpreadSheet();

        // 資産種類情報のパネル2
        pnlAssetKind2 = new TPanel();
        pnlAssetKind2.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // pnlAssetKind2 sits in row 4 of the first tab, below the ledger. It holds three bordered
        // panels in its own grid.
        pnlAssetKindSetting.add(pnlAssetKind2, gridBagConstraints);

        // リース資産の種類のパネル
        pnlExtingAsset = new TPanel();
        pnlExtingAsset.setBorder(TBorderFactory.createTitledBorder(super.getWord("C04049"))); // フレーム：リース資産の種類_タイトル
        pnlExtingAsset.setLayout(new GridBagLayout());
        pnlExtingAsset.setMaximumSize(new Dimension(450, 50));
        pnlExtingAsset.setMinimumSize(new Dimension(450, 50));
        pnlExtingAsset.setPreferredSize(new Dimension(450, 50));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Inside pnlAssetKind2 the lease panel takes (0,0), the amount panel (0,1), and the
        // tangible panel (1,0) spanning two rows. The two stacked boxes need 5+50+5+50 = 110
        // pixels; the 95-pixel tangible box beside them needs 5+95 = 100.
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlAssetKind2.add(pnlExtingAsset, gridBagConstraints);

        // 宣言しない
        rdoNotDeclare = new TRadioButton();
        // Same rule as the asset-kind radios: selected before it is added to btngrpExtingAsset, so
        // it becomes that group's initial choice without firing an action.
        rdoNotDeclare.setSelected(true);
        rdoNotDeclare.setLangMessageID("C04050");
        rdoNotDeclare.setMargin(new Insets(0, 0, 0, 0));
        // Default constraints (gridx and gridy RELATIVE) place each child to the right of the
        // previous one. The two radios and the combo box added below therefore form one row in add
        // order.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 5, 0);
        pnlExtingAsset.add(rdoNotDeclare, gridBagConstraints);

        // 宣言する
        rdoDeclare = new TRadioButton();
        rdoDeclare.setLangMessageID("C04051");
        rdoDeclare.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        pnlExtingAsset.add(rdoDeclare, gridBagConstraints);

        btngrpExtingAsset = new ButtonGroup();
        btngrpExtingAsset.add(rdoNotDeclare);
        btngrpExtingAsset.add(rdoDeclare);

        // 資産種別コンボボックス
        cboAssetKind = new TFaAssetKindComboBox();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        // The combo box is the third child in the same row, after the declare radio, with a
        // 10-pixel left gap. Its tab number 16 follows the two radios.
        pnlExtingAsset.add(cboAssetKind, gridBagConstraints);

        // 金額区分のパネル
        pnlAmountDivision = new TPanel();
        pnlAmountDivision.setBorder(TBorderFactory.createTitledBorder(super.getWord("C04043"))); // フレーム：C04043_金額区分_タイトル
        pnlAmountDivision.setLayout(new GridBagLayout());
        pnlAmountDivision.setMaximumSize(new Dimension(450, 50));
        pnlAmountDivision.setMinimumSize(new Dimension(450, 50));
        pnlAmountDivision.setPreferredSize(new Dimension(450, 50));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlAssetKind2.add(pnlAmountDivision, gridBagConstraints);

        // 数量不要
        rdoQuantityUnnecessary = new TRadioButton();
        // Initial choice of btngrpAmountDivision, set the same way as the other default radios.
        rdoQuantityUnnecessary.setSelected(true);
        rdoQuantityUnnecessary.setLangMessageID("C04052");
        rdoQuantityUnnecessary.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        pnlAmountDivision.add(rdoQuantityUnnecessary, gridBagConstraints);

        // 数量入力必須
        rdoRequiredQuantity = new TRadioButton();
        rdoRequiredQuantity.setLangMessageID("C04053");
        rdoRequiredQuantity.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        pnlAmountDivision.add(rdoRequiredQuantity, gridBagConstraints);

        btngrpAmountDivision = new ButtonGroup();
        btngrpAmountDivision.add(rdoQuantityUnnecessary);
        btngrpAmountDivision.add(rdoRequiredQuantity);

        // 数量単位
        ctrlUnit = new TLabelField();
        ctrlUnit.setLangMessageID("C00360"); // ラベル：単位
        ctrlUnit.setLabelSize(30);
        ctrlUnit.setFieldSize(50);
        // The unit field accepts at most 6 characters, with a 30-pixel label and 50-pixel field.
        // It shares the amount panel's single row with the two quantity radios.
        ctrlUnit.setMaxLength(6);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Right inset 60 leaves blank space after the unit field, within the panel's fixed
        // 450-pixel width.
        gridBagConstraints.insets = new Insets(0, 10, 5, 60);
        pnlAmountDivision.add(ctrlUnit, gridBagConstraints);

        // 有形・無形のパネル
        pnlTgibleIntgibleDivision = new TPanel();
        pnlTgibleIntgibleDivision.setBorder(TBorderFactory.createTitledBorder(super.getWord("C04054"))); // フレーム：有形・無形の区分_ラベル
        pnlTgibleIntgibleDivision.setLayout(new GridBagLayout());
        pnlTgibleIntgibleDivision.setMaximumSize(new Dimension(240, 95));
        pnlTgibleIntgibleDivision.setMinimumSize(new Dimension(240, 95));
        pnlTgibleIntgibleDivision.setPreferredSize(new Dimension(240, 95));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // gridheight 2 lets this panel span both rows of column 1, so it stands beside the lease
        // and amount panels stacked in column 0.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlAssetKind2.add(pnlTgibleIntgibleDivision, gridBagConstraints);

        // 有形固定資産
        rdoTgibleAssets = new TRadioButton();
        // Initial choice of the three-way tangible group. Each of the three radios sits in its own
        // row of this panel (gridy 0, 1, 2).
        rdoTgibleAssets.setSelected(true);
        rdoTgibleAssets.setLangMessageID("C00526"); // ラベル：有形固定資産
        rdoTgibleAssets.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The right inset 20 on the first radio widens the panel's single column; the other two
        // radios add nothing on the right.
        gridBagConstraints.insets = new Insets(5, 10, 5, 20);
        pnlTgibleIntgibleDivision.add(rdoTgibleAssets, gridBagConstraints);

        // 無形固定資産
        rdoNTgibleAssets = new TRadioButton();
        rdoNTgibleAssets.setLangMessageID("C00513"); // ラベル：無形固定資産
        rdoNTgibleAssets.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        pnlTgibleIntgibleDivision.add(rdoNTgibleAssets, gridBagConstraints);

        // その他
        rdoEtc = new TRadioButton();
        rdoEtc.setLangMessageID("C00338"); // ラベル：その他
        rdoEtc.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 10, 0);
        pnlTgibleIntgibleDivision.add(rdoEtc, gridBagConstraints);

        // Three buttons in one group: picking any of them deselects the other two.
        btngrpTgibleIntgibleDivision = new ButtonGroup();
        btngrpTgibleIntgibleDivision.add(rdoTgibleAssets);
        btngrpTgibleIntgibleDivision.add(rdoNTgibleAssets);
        btngrpTgibleIntgibleDivision.add(rdoEtc);

        // 使用開始年月
        dtBeginDate = new TLabelPopupCalendar();
        dtBeginDate.setLabelSize(80);
        dtBeginDate.setLangMessageID("C00055");// ラベル：使用開始
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // Both date pickers use an 80-pixel label and a 10-pixel top gap, in rows 5 and 6 of the
        // first tab.
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlAssetKindSetting.add(dtBeginDate, gridBagConstraints);

        // 使用終了年月
        dtEndDate = new TLabelPopupCalendar();
        dtEndDate.setLabelSize(80);
        dtEndDate.setLangMessageID("C00261");// ラベル：使用終了
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        // weighty 1.0 on the last row gives it all spare vertical space. Its NORTHWEST anchor
        // keeps the picker at the top of that row, so everything above stays packed toward the top
        // of the tab.
        gridBagConstraints.weighty = 1.0D;
        pnlAssetKindSetting.add(dtEndDate, gridBagConstraints);

        // 自動仕訳科目設定のパネル
        pnlAutoOperSortItemSetting = new TPanel();
        pnlAutoOperSortItemSetting.setLayout(new GridBagLayout());
        // The grid panel is wrapped in a JScrollPane. Eleven rows of 85-pixel boxes with their
        // insets need roughly 1,060 pixels, more than the 800-pixel dialog, so the tab scrolls
        // instead of squeezing the panels.
        JScrollPane scrollPane = new JScrollPane(pnlAutoOperSortItemSetting);
        // Each arrow click on either bar moves 40 pixels rather than the scroll bar's default
        // step.
        scrollPane.getVerticalScrollBar().setUnitIncrement(40);        // 上下スクロール毎の移動ピクセル数
        scrollPane.getHorizontalScrollBar().setUnitIncrement(40);    //　左右スクロール毎の移動ピクセル数
        // The scroll pane, not the grid panel, becomes the second tab, so the tab shows the
        // scrolled view.
        tbpnlBase.addTab("　" + getWord("C04056") + "　", scrollPane);// フレーム: C04056_自動仕訳科目設定

        // 固定資産勘定
        this.pnlAssetAccount = new TPanel();
        this.pnlAssetAccount.setBorder(TBorderFactory.createTitledBorder(super.getWord("C04055"))); // フレーム：C04055_固定資産勘定
        this.pnlAssetAccount.setLayout(new GridBagLayout());
        pnlAssetAccount.setMaximumSize(new Dimension(350, 85));
        pnlAssetAccount.setMinimumSize(new Dimension(350, 85));
        pnlAssetAccount.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // Row 0 of the account grid gets a 20-pixel top inset. Later rows use 10, giving the first
        // row extra space below the tab edge.
        gridBagConstraints.insets = new Insets(20, 10, 0, 5);
        this.pnlAutoOperSortItemSetting.add(this.pnlAssetAccount, gridBagConstraints);
        this.ctrlFixedAssetAccount = new TItemGroup();
        // This replaces the GridBagLayout set a few lines above, so the item group is placed
        // absolutely. setLocation puts its top-left corner at (10,18), below the border title. It
        // sets position only, so the group must carry its own size. Every account panel below
        // repeats this pattern.
        this.pnlAssetAccount.setLayout(null);
        this.ctrlFixedAssetAccount.setLocation(10, 18);
        this.pnlAssetAccount.add(this.ctrlFixedAssetAccount);

        // 固定資産除却損
        this.pnlLossOnRetirement = new TPanel();
        // The retirement-loss panel is created second so it lands at (1,0), beside the fixed-asset
        // panel. Building the grid row by row is what lets tab numbers follow reading order.
        this.pnlLossOnRetirement.setBorder(TBorderFactory.createTitledBorder(super.getWord("C04077"))); // フレーム：固定資産除却損_タイトル
        this.pnlLossOnRetirement.setLayout(new GridBagLayout());
        pnlLossOnRetirement.setMaximumSize(new Dimension(350, 85));
        pnlLossOnRetirement.setMinimumSize(new Dimension(350, 85));
        pnlLossOnRetirement.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(20, 10, 0, 5);
        this.pnlAutoOperSortItemSetting.add(this.pnlLossOnRetirement, gridBagConstraints);
        this.ctrlLossOnRetirement = new TItemGroup();
        this.pnlLossOnRetirement.setLayout(null);
        this.ctrlLossOnRetirement.setLocation(10, 18);
        this.pnlLossOnRetirement.add(this.ctrlLossOnRetirement);

        // 仮払消費税
        this.pnlTemporaryPaymentAccount = new TPanel();
        this.pnlTemporaryPaymentAccount.setBorder(TBorderFactory.createTitledBorder(super.getWord("C04061"))); // フレーム：C04061_仮払消費税
        this.pnlTemporaryPaymentAccount.setLayout(new GridBagLayout());
        pnlTemporaryPaymentAccount.setMaximumSize(new Dimension(350, 85));
        pnlTemporaryPaymentAccount.setMinimumSize(new Dimension(350, 85));
        pnlTemporaryPaymentAccount.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 5);
        this.pnlAutoOperSortItemSetting.add(this.pnlTemporaryPaymentAccount, gridBagConstraints);
        this.ctrlTemporaryPaymentAccount = new TItemGroup();
        this.pnlTemporaryPaymentAccount.setLayout(null);
        this.ctrlTemporaryPaymentAccount.setLocation(10, 18);
        this.pnlTemporaryPaymentAccount.add(this.ctrlTemporaryPaymentAccount);

        // 減価償却累計額
        this.pnlAccumulatedDepreciation = new TPanel();
        this.pnlAccumulatedDepreciation.setBorder(TBorderFactory.createTitledBorder(super.getWord("C04081"))); // フレーム：C04081_減価償却累計額
        this.pnlAccumulatedDepreciation.setLayout(new GridBagLayout());
        pnlAccumulatedDepreciation.setMaximumSize(new Dimension(350, 85));
        pnlAccumulatedDepreciation.setMinimumSize(new Dimension(350, 85));
        pnlAccumulatedDepreciation.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // Right-column panels use insets (10,5,0,15), while the left column uses (10,10,0,5). The
        // two columns are spaced asymmetrically.
        gridBagConstraints.insets = new Insets(10, 5, 0, 15);
        this.pnlAutoOperSortItemSetting.add(this.pnlAccumulatedDepreciation, gridBagConstraints);
        this.ctrlAccumulatedDepreciation = new TItemGroup();
        this.pnlAccumulatedDepreciation.setLayout(null);
        this.ctrlAccumulatedDepreciation.setLocation(10, 18);
        this.pnlAccumulatedDepreciation.add(this.ctrlAccumulatedDepreciation);

        // 仮受消費税
        this.pnlTentativeSale = new TPanel();
        this.pnlTentativeSale.setBorder(TBorderFactory.createTitledBorder(super.getWord("C04065"))); // フレーム：C04065_仮受消費税
        this.pnlTentativeSale.setLayout(new GridBagLayout());
        pnlTentativeSale.setMaximumSize(new Dimension(350, 85));
        pnlTentativeSale.setMinimumSize(new Dimension(350, 85));
        pnlTentativeSale.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 5);
        this.pnlAutoOperSortItemSetting.add(this.pnlTentativeSale, gridBagConstraints);
        this.ctrlTentativeSale = new TItemGroup();
        this.pnlTentativeSale.setLayout(null);
        this.ctrlTentativeSale.setLocation(10, 18);
        this.pnlTentativeSale.add(this.ctrlTentativeSale);

        // 減価償却費
        this.pnlDepreciation = new TPanel();
        this.pnlDepreciation.setBorder(TBorderFactory.createTitledBorder(super.getWord("C04085"))); // フレーム：C04085_減価償却費
        this.pnlDepreciation.setLayout(new GridBagLayout());
        pnlDepreciation.setMaximumSize(new Dimension(350, 85));
        pnlDepreciation.setMinimumSize(new Dimension(350, 85));
        pnlDepreciation.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 0, 15);
        this.pnlAutoOperSortItemSetting.add(this.pnlDepreciation, gridBagConstraints);
        this.ctrlDepreciation = new TItemGroup();
        this.pnlDepreciation.setLayout(null);
        this.ctrlDepreciation.setLocation(10, 18);
        this.pnlDepreciation.add(this.ctrlDepreciation);

        // 固定資産売却益
        this.pnlGainOnSale = new TPanel();
        this.pnlGainOnSale.setBorder(TBorderFactory.createTitledBorder(super.getWord("C04069"))); // フレーム：C04069_固定資産売却益
        this.pnlGainOnSale.setLayout(new GridBagLayout());
        pnlGainOnSale.setMaximumSize(new Dimension(350, 85));
        pnlGainOnSale.setMinimumSize(new Dimension(350, 85));
        pnlGainOnSale.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 5);
        this.pnlAutoOperSortItemSetting.add(this.pnlGainOnSale, gridBagConstraints);
        this.ctrlGainOnSale = new TItemGroup();
        this.pnlGainOnSale.setLayout(null);
        this.ctrlGainOnSale.setLocation(10, 18);
        this.pnlGainOnSale.add(this.ctrlGainOnSale);

        // 固定資産減損損
        this.pnlImpairment = new TPanel();
        this.pnlImpairment.setBorder(TBorderFactory.createTitledBorder(super.getWord("C04089"))); // フレーム：C04089_固定資産減損損
        this.pnlImpairment.setLayout(new GridBagLayout());
        pnlImpairment.setMaximumSize(new Dimension(350, 85));
        pnlImpairment.setMinimumSize(new Dimension(350, 85));
        pnlImpairment.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 0, 15);
        this.pnlAutoOperSortItemSetting.add(this.pnlImpairment, gridBagConstraints);
        this.ctrlImpairment = new TItemGroup();
        this.pnlImpairment.setLayout(null);
        this.ctrlImpairment.setLocation(10, 18);
        this.pnlImpairment.add(this.ctrlImpairment);

        // 固定資産売却損
        this.pnlLossOnSale = new TPanel();
        this.pnlLossOnSale.setBorder(TBorderFactory.createTitledBorder(super.getWord("C04073"))); // フレーム：C04073_固定資産売却損
        this.pnlLossOnSale.setLayout(new GridBagLayout());
        pnlLossOnSale.setMaximumSize(new Dimension(350, 85));
        pnlLossOnSale.setMinimumSize(new Dimension(350, 85));
        pnlLossOnSale.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 5);
        this.pnlAutoOperSortItemSetting.add(this.pnlLossOnSale, gridBagConstraints);
        this.ctrlLossOnSale = new TItemGroup();
        this.pnlLossOnSale.setLayout(null);
        this.ctrlLossOnSale.setLocation(10, 18);
        this.pnlLossOnSale.add(this.ctrlLossOnSale);

        // 減損損失対方科目
        this.pnlImpairmentOpponent = new TPanel();
        this.pnlImpairmentOpponent.setBorder(TBorderFactory.createTitledBorder(super.getWord("C04093"))); // フレーム：C04093_減損損失対方科目
        this.pnlImpairmentOpponent.setLayout(new GridBagLayout());
        pnlImpairmentOpponent.setMaximumSize(new Dimension(350, 85));
        pnlImpairmentOpponent.setMinimumSize(new Dimension(350, 85));
        pnlImpairmentOpponent.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 0, 20);
        // First panel with weighty 1.0. A GridBagLayout row takes the largest weight in it, so
        // rows 4 to 10 share any extra height equally whenever the panel is taller than its
        // preferred height.
        gridBagConstraints.weighty = 1.0D;
        this.pnlAutoOperSortItemSetting.add(this.pnlImpairmentOpponent, gridBagConstraints);
        this.ctrlImpairmentOpponent = new TItemGroup();
        this.pnlImpairmentOpponent.setLayout(null);
        this.ctrlImpairmentOpponent.setLocation(10, 18);
        this.pnlImpairmentOpponent.add(this.ctrlImpairmentOpponent);

        // 資産除去債務
        this.pnlAssetRetirementObligations = new TPanel();
        this.pnlAssetRetirementObligations.setBorder(TBorderFactory.createTitledBorder(super.getWord("C10879"))); // フレーム：C10879_資産除去債務
        this.pnlAssetRetirementObligations.setLayout(new GridBagLayout());
        pnlAssetRetirementObligations.setMaximumSize(new Dimension(350, 85));
        pnlAssetRetirementObligations.setMinimumSize(new Dimension(350, 85));
        pnlAssetRetirementObligations.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // From row 5 down the left column uses a left inset of 5 instead of 10, so these panels
        // start 5 pixels further left than those in rows 0 to 4.
        gridBagConstraints.insets = new Insets(10, 5, 0, 20);
        gridBagConstraints.weighty = 1.0D;
        this.pnlAutoOperSortItemSetting.add(this.pnlAssetRetirementObligations, gridBagConstraints);
        this.ctrlAssetRetirementObligations = new TItemGroup();
        this.pnlAssetRetirementObligations.setLayout(null);
        this.ctrlAssetRetirementObligations.setLocation(10, 18);
        this.pnlAssetRetirementObligations.add(this.ctrlAssetRetirementObligations);

        // 資産除去債務_相手方FA
        this.pnlAssetRetirementAiteFa = new TPanel();
        this.pnlAssetRetirementAiteFa.setBorder(TBorderFactory.createTitledBorder(super.getWord("C10880"))); // フレーム：C10880_資産除去債務_相手方資産
        this.pnlAssetRetirementAiteFa.setLayout(new GridBagLayout());
        pnlAssetRetirementAiteFa.setMaximumSize(new Dimension(350, 85));
        pnlAssetRetirementAiteFa.setMinimumSize(new Dimension(350, 85));
        pnlAssetRetirementAiteFa.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 0, 20);
        gridBagConstraints.weighty = 1.0D;
        this.pnlAutoOperSortItemSetting.add(this.pnlAssetRetirementAiteFa, gridBagConstraints);
        this.ctrlAssetRetirementAiteFa = new TItemGroup();
        this.pnlAssetRetirementAiteFa.setLayout(null);
        this.ctrlAssetRetirementAiteFa.setLocation(10, 18);
        this.pnlAssetRetirementAiteFa.add(this.ctrlAssetRetirementAiteFa);

        // （利息）
        this.pnlInterest = new TPanel();
        this.pnlInterest.setBorder(TBorderFactory.createTitledBorder(super.getWord("C10878"))); // フレーム：C10878_利息
        this.pnlInterest.setLayout(new GridBagLayout());
        this.pnlInterest.setMaximumSize(new Dimension(350, 85));
        this.pnlInterest.setMinimumSize(new Dimension(350, 85));
        this.pnlInterest.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 0, 20);
        gridBagConstraints.weighty = 1.0D;
        this.pnlAutoOperSortItemSetting.add(this.pnlInterest, gridBagConstraints);
        this.ctrlInterest = new TItemGroup();
        this.pnlInterest.setLayout(null);
        this.ctrlInterest.setLocation(10, 18);
        this.pnlInterest.add(this.ctrlInterest);

        // 資産除去債務償却累計額
        this.pnlDepricAssetRetirementObligations = new TPanel();
        this.pnlDepricAssetRetirementObligations.setBorder(TBorderFactory.createTitledBorder(super.getWord("C10881"))); // フレーム：C10881_資産除去債務償却累計額
        this.pnlDepricAssetRetirementObligations.setLayout(new GridBagLayout());
        pnlDepricAssetRetirementObligations.setMaximumSize(new Dimension(350, 85));
        pnlDepricAssetRetirementObligations.setMinimumSize(new Dimension(350, 85));
        pnlDepricAssetRetirementObligations.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 0, 20);
        gridBagConstraints.weighty = 1.0D;
        this.pnlAutoOperSortItemSetting.add(this.pnlDepricAssetRetirementObligations, gridBagConstraints);
        this.ctrlDepricAssetRetirementObligations = new TItemGroup();
        this.pnlDepricAssetRetirementObligations.setLayout(null);
        this.ctrlDepricAssetRetirementObligations.setLocation(10, 18);
        // The null layout is already set, so the constraints passed with this add are ignored. The
        // group is placed only by the setLocation just above. The same holds for the next three
        // panels that pass constraints.
        this.pnlDepricAssetRetirementObligations.add(this.ctrlDepricAssetRetirementObligations, gridBagConstraints);

        // 累積償却_資産除去
        this.pnlAccumulatedDepricRetirement = new TPanel();
        this.pnlAccumulatedDepricRetirement.setBorder(TBorderFactory.createTitledBorder(super.getWord("C10882"))); // フレーム：C10882_累計償却_資産除去
        this.pnlAccumulatedDepricRetirement.setLayout(new GridBagLayout());
        pnlAccumulatedDepricRetirement.setMaximumSize(new Dimension(350, 85));
        pnlAccumulatedDepricRetirement.setMinimumSize(new Dimension(350, 85));
        pnlAccumulatedDepricRetirement.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 0, 20);
        gridBagConstraints.weighty = 1.0D;
        this.pnlAutoOperSortItemSetting.add(this.pnlAccumulatedDepricRetirement, gridBagConstraints);
        this.ctrlAccumulatedDepricRetirement = new TItemGroup();
        this.pnlAccumulatedDepricRetirement.setLayout(null);
        this.ctrlAccumulatedDepricRetirement.setLocation(10, 18);
        // Constraints passed here are likewise ignored by the null layout; position comes from
        // setLocation(10,18).
        this.pnlAccumulatedDepricRetirement.add(this.ctrlAccumulatedDepricRetirement, gridBagConstraints);

        // （差額）
        this.pnlSagaku = new TPanel();
        this.pnlSagaku.setBorder(TBorderFactory.createTitledBorder(super.getWord("C10883"))); // フレーム：C10883_差額
        this.pnlSagaku.setLayout(new GridBagLayout());
        this.pnlSagaku.setMaximumSize(new Dimension(350, 85));
        this.pnlSagaku.setMinimumSize(new Dimension(350, 85));
        this.pnlSagaku.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 0, 20);
        gridBagConstraints.weighty = 1.0D;
        this.pnlAutoOperSortItemSetting.add(this.pnlSagaku, gridBagConstraints);
        this.ctrlSagaku = new TItemGroup();
        this.pnlSagaku.setLayout(null);
        this.ctrlSagaku.setLocation(10, 18);
        // Same as above: the constraints argument has no effect under the null layout set two
        // lines earlier.
        this.pnlSagaku.add(this.ctrlSagaku, gridBagConstraints);

        // （実コスト）
        this.pnlRealCost = new TPanel();
        this.pnlRealCost.setBorder(TBorderFactory.createTitledBorder(super.getWord("C10884"))); // フレーム：C10884_実コスト
        this.pnlRealCost.setLayout(new GridBagLayout());
        this.pnlRealCost.setMaximumSize(new Dimension(350, 85));
        this.pnlRealCost.setMinimumSize(new Dimension(350, 85));
        this.pnlRealCost.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 0, 20);
        gridBagConstraints.weighty = 1.0D;
        this.pnlAutoOperSortItemSetting.add(this.pnlRealCost, gridBagConstraints);
        this.ctrlRealCost = new TItemGroup();
        this.pnlRealCost.setLayout(null);
        this.ctrlRealCost.setLocation(10, 18);
        // Last of the four adds that pass constraints to a null-layout panel; only setLocation
        // positions the group.
        this.pnlRealCost.add(this.ctrlRealCost, gridBagConstraints);

        // （特別損失）
        this.pnlSpLoss = new TPanel();
        this.pnlSpLoss.setBorder(TBorderFactory.createTitledBorder(super.getWord("C10885"))); // フレーム：C10885_特別損失
        this.pnlSpLoss.setLayout(new GridBagLayout());
        this.pnlSpLoss.setMaximumSize(new Dimension(350, 85));
        this.pnlSpLoss.setMinimumSize(new Dimension(350, 85));
        this.pnlSpLoss.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 0, 20);
        gridBagConstraints.weighty = 1.0D;
        this.pnlAutoOperSortItemSetting.add(this.pnlSpLoss, gridBagConstraints);
        this.ctrlSpLoss = new TItemGroup();
        this.pnlSpLoss.setLayout(null);
        this.ctrlSpLoss.setLocation(10, 18);
        // From here on, adds pass no constraints, matching the earlier panels; the result is the
        // same absolute placement at (10,18).
        this.pnlSpLoss.add(this.ctrlSpLoss);

        // 圧縮積立金
        this.pnlAssyukuResv = new TPanel();
        this.pnlAssyukuResv.setBorder(TBorderFactory.createTitledBorder(super.getWord("C10886"))); // フレーム：C10886_圧縮積立金タイトル
        this.pnlAssyukuResv.setLayout(new GridBagLayout());
        pnlAssyukuResv.setMaximumSize(new Dimension(350, 85));
        pnlAssyukuResv.setMinimumSize(new Dimension(350, 85));
        pnlAssyukuResv.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 0, 20);
        gridBagConstraints.weighty = 1.0D;
        this.pnlAutoOperSortItemSetting.add(this.pnlAssyukuResv, gridBagConstraints);
        this.ctrlAssyukuResv = new TItemGroup();
        this.pnlAssyukuResv.setLayout(null);
        this.ctrlAssyukuResv.setLocation(10, 18);
        this.pnlAssyukuResv.add(this.ctrlAssyukuResv);

        // 圧縮積立金(相手方)
        this.pnlAssyukuResvAite = new TPanel();
        this.pnlAssyukuResvAite.setBorder(TBorderFactory.createTitledBorder(super.getWord("C10887"))); // フレーム：C10887_圧縮積立金_相手方
        this.pnlAssyukuResvAite.setLayout(new GridBagLayout());
        pnlAssyukuResvAite.setMaximumSize(new Dimension(350, 85));
        pnlAssyukuResvAite.setMinimumSize(new Dimension(350, 85));
        pnlAssyukuResvAite.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 0, 20);
        gridBagConstraints.weighty = 1.0D;
        this.pnlAutoOperSortItemSetting.add(this.pnlAssyukuResvAite, gridBagConstraints);
        this.ctrlAssyukuResvAite = new TItemGroup();
        this.pnlAssyukuResvAite.setLayout(null);
        this.ctrlAssyukuResvAite.setLocation(10, 18);
        this.pnlAssyukuResvAite.add(this.ctrlAssyukuResvAite);

        // 圧縮記帳損失
        this.pnlAssyukuLoss = new TPanel();
        this.pnlAssyukuLoss.setBorder(TBorderFactory.createTitledBorder(super.getWord("C10888"))); // フレーム：C10888_圧縮記帳損失
        this.pnlAssyukuLoss.setLayout(new GridBagLayout());
        pnlAssyukuLoss.setMaximumSize(new Dimension(350, 85));
        pnlAssyukuLoss.setMinimumSize(new Dimension(350, 85));
        pnlAssyukuLoss.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 0, 20);
        gridBagConstraints.weighty = 1.0D;
        this.pnlAutoOperSortItemSetting.add(this.pnlAssyukuLoss, gridBagConstraints);
        this.ctrlAssyukuLoss = new TItemGroup();
        this.pnlAssyukuLoss.setLayout(null);
        this.ctrlAssyukuLoss.setLocation(10, 18);
        this.pnlAssyukuLoss.add(this.ctrlAssyukuLoss);

        // 圧縮記帳取崩損益
        this.pnlBreakAssyukuResv = new TPanel();
        this.pnlBreakAssyukuResv.setBorder(TBorderFactory.createTitledBorder(super.getWord("C10889"))); // フレーム：C10889_圧縮記帳取崩損益
        this.pnlBreakAssyukuResv.setLayout(new GridBagLayout());
        pnlBreakAssyukuResv.setMaximumSize(new Dimension(350, 85));
        pnlBreakAssyukuResv.setMinimumSize(new Dimension(350, 85));
        pnlBreakAssyukuResv.setPreferredSize(new Dimension(350, 85));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 0, 20);
        gridBagConstraints.weighty = 1.0D;
        // Bottom-right cell (1,10) closes the grid. With weighty 1.0 it shares spare height with
        // rows 4 to 9.
        this.pnlAutoOperSortItemSetting.add(this.pnlBreakAssyukuResv, gridBagConstraints);
        this.ctrlBreakAssyukuResv = new TItemGroup();
        this.pnlBreakAssyukuResv.setLayout(null);
        this.ctrlBreakAssyukuResv.setLocation(10, 18);
        this.pnlBreakAssyukuResv.add(this.ctrlBreakAssyukuResv);

        // コンポーネントのタブ順序初期化
        initTabIndex();
    }

    /**
     * コンポーネントのタブ順序初期化
     */
    protected void initTabIndex() {
        // A single counter hands out consecutive numbers: 0 for the code field through 48 for the
        // close button, 49 controls in all. Post-increment gives each call the current value.
        // Inserting a control in the middle shifts every later number by one.
        int i = 0;
        ctrlAssetKindCode.setTabControlNo(i++);
        ctrlAssetKindName.setTabControlNo(i++);
        ctrlAssetKindAbbreviationName.setTabControlNo(i++);
        ctrlAssetKindNameNameForSearch.setTabControlNo(i++);
        // Each property name is followed by its own required check box: 4 name, 5 check, 6 name, 7
        // check. The sequence runs across each row rather than down column 1 and then column 2.
        ctrlItem1Name.setTabControlNo(i++);
        ctrlItem1NeedDivision.setTabControlNo(i++);
        ctrlItem2Name.setTabControlNo(i++);
        ctrlItem2NeedDivision.setTabControlNo(i++);
        ctrlItem3Name.setTabControlNo(i++);
        ctrlItem3NeedDivision.setTabControlNo(i++);
        ctrlItem4Name.setTabControlNo(i++);
        ctrlItem4NeedDivision.setTabControlNo(i++);
        // The asset-kind radios take 12 and 13, the declare radios 14 and 15, the combo 16, the
        // quantity radios 17 and 18 and the unit field 19, following the panels' left-to-right
        // order.
        rdoExtingCAsset.setTabControlNo(i++);
        rdoExtingNotAsset.setTabControlNo(i++);
        rdoNotDeclare.setTabControlNo(i++);
        rdoDeclare.setTabControlNo(i++);
        cboAssetKind.setTabControlNo(i++);
        rdoQuantityUnnecessary.setTabControlNo(i++);
        rdoRequiredQuantity.setTabControlNo(i++);
        ctrlUnit.setTabControlNo(i++);
        // The three tangible radios take 20 to 22, top to bottom in their panel, after the amount
        // row even though their panel sits to its right.
        rdoTgibleAssets.setTabControlNo(i++);
        rdoNTgibleAssets.setTabControlNo(i++);
        rdoEtc.setTabControlNo(i++);
        // The begin and end dates take 23 and 24, the last numbers on the first tab.
        dtBeginDate.setTabControlNo(i++);
        dtEndDate.setTabControlNo(i++);
        // The 22 account groups take 25 to 46 in grid reading order, left cell then right cell of
        // each row. This differs from the field declaration order: the retirement-loss group is
        // declared sixth but numbered 26.
        ctrlFixedAssetAccount.setTabControlNo(i++);
        ctrlLossOnRetirement.setTabControlNo(i++);
        ctrlTemporaryPaymentAccount.setTabControlNo(i++);
        ctrlAccumulatedDepreciation.setTabControlNo(i++);
        ctrlTentativeSale.setTabControlNo(i++);
        ctrlDepreciation.setTabControlNo(i++);
        ctrlGainOnSale.setTabControlNo(i++);
        ctrlImpairment.setTabControlNo(i++);
        ctrlLossOnSale.setTabControlNo(i++);
        ctrlImpairmentOpponent.setTabControlNo(i++);
        ctrlAssetRetirementObligations.setTabControlNo(i++);
        ctrlAssetRetirementAiteFa.setTabControlNo(i++);
        ctrlInterest.setTabControlNo(i++);
        ctrlDepricAssetRetirementObligations.setTabControlNo(i++);
        ctrlAccumulatedDepricRetirement.setTabControlNo(i++);
        ctrlSagaku.setTabControlNo(i++);
        ctrlRealCost.setTabControlNo(i++);
        ctrlSpLoss.setTabControlNo(i++);
        ctrlAssyukuResv.setTabControlNo(i++);
        ctrlAssyukuResvAite.setTabControlNo(i++);
        ctrlAssyukuLoss.setTabControlNo(i++);
        ctrlBreakAssyukuResv.setTabControlNo(i++);
        // The buttons come last (47 and 48) even though they sit at the top of the dialog. The
        // ledger table receives no number here.
        btnExecute.setTabControlNo(i++);
        btnClose.setTabControlNo(i++);

    }

    /**
     * 台帳スプレッドシート初期化
     */
    protected void initSpreadSheet() {

        // 行選択不可
        this.ssDeprMethod.setSelectionPolicy(0);

        // Four titles: a blank one, then the words for ledger number, ledger name and use. The
        // trailing comma in this and the next initializer adds no element.
        String[] ssColumnTitle = {"", // 選択フラグ
        getWord("C00349"), // 台帳No
                getWord("C01165"), // 台帳名
                getWord("C03403"), // 使用
        };

        // Widths pair with the titles by position, so both arrays must stay the same length,
        // currently four.
        int[] columnWidths = {-1, 10, 30, 4,};

        // TTable receives both arrays here. The data source is created and attached only
        // afterwards.
        this.ssDeprMethod.initSpreadSheet(ssColumnTitle, columnWidths);

        // 横スクロールバーの位置
        this.ssDeprMethod.setHorizSBPosition(1);

        // 縦スクロールバーの位置
        this.ssDeprMethod.setVertSBPosition(1);

        // データソース設定
        JCVectorDataSource ds = new JCVectorDataSource();
        // The column count comes from the SC enum, whose four constants give 4 and match the four
        // titles. Adding an SC constant widens the data source without adding a title or width. SC
        // ordinals (ledgerNo 0 up to use 3) are the column indexes.
        ds.setNumColumns(MF0021AssetKindMasterDialog.SC.values().length); // 列数。
        // Zero rows: the ledger table opens empty and shows only its header.
        ds.setNumRows(0);
        // 行の高さ
        this.ssDeprMethod.setPixelHeight(-998, 28);
        // Attached last, after the column count, row count and row height are set.
        this.ssDeprMethod.setDataSource(ds);
    }

    /**
     * 縦スクロール値と横スクロール値を保持します。
     * 
     * @see com.klg.jclass.table.JCScrollListener#afterScroll(com.klg.jclass.table.JCScrollEvent)
     */
    public void afterScroll(JCScrollEvent e) {
        // Direction 1 (VERTSB) stores the event value as the vertical position, and direction 0
        // stores it as the horizontal one. Any other direction changes neither field. Both fields
        // hold 0, Java's default for int, until the first matching event, and only this method
        // writes them in this class.
        if (e.getDirection() == VERTSB) {
            this.currentVValue = e.getValue();
        }
        // The horizontal case is tested against the literal 0. The two checks are independent, but
        // an event carries one direction, so at most one field changes per call.
        if (e.getDirection() == 0) {
            this.currentHValue = e.getValue();
        }
    }

    /**
     * スクロール
     * 
     * @see com.klg.jclass.table.JCScrollListener#scroll(com.klg.jclass.table.JCScrollEvent)
     */
    public void scroll(JCScrollEvent e) {
        // DO NOTHING
    }
}
