/*
 * Builds a fixed 750 by 600 dialog with two parts: a row of five function-key buttons in the
 * header, and below it a bordered search area with a code field and a name field above a
 * two-column table. initComponents creates every component, adds the table's columns and sets the
 * window title. It must run before allocateComponents and setTabIndex, because those two methods
 * only size, place and number objects that initComponents creates. allocateComponents sets the
 * buttons at coordinates on the inherited header panel and puts the search area and the table into
 * rows 0 and 1 of the inherited body panel.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 伝票設定画面
 */
public class GL0360JournalizingSettingDialog extends TDialog {

    /** 画面サイズ(横幅750) */
    public final int DIALOG_WIDTH = 750;

    /** 伝票設定 */
    public TImageButton btnSettle;

    /** 修正 */
    public TButton btnModify;

    /** 新規 */
    public TButton btnEntry;

    /** 削除 */
    public TImageButton btnDelete;

    /** 終了 */
    public TButton btnEnd;

    /** 上panel */
    public TPanel pnlDetail1;

    /** 検索条件パネル */
    public TPanel pnlTerms;

    /** 伝票設定コード */
    public TLabelField ctrlSearchTermsCode;

    /** 検索名称 */
    public TLabelField ctrlSearchTermsName;

    /** 下パネル */
    public TPanel pnlDetail2;

    /** スプレッドシート：検索条件 */
    public TTable ssSearchTerms;

    /** buttonPanel */
    public TPanel pnlButton;

    /**
     * スプレッドシートの列
     */
    public enum SC {

        /** コード */
        Code,

        /** 名称 */
        Name,

        /** オブジェクト */
        Object,
    }

    /**
     * コンストラクタ.
     * 
     * @param company 会社情報
     * @param parent 親フレーム
     * @param mordal モーダルか
     */
    public GL0360JournalizingSettingDialog(Company company, Frame parent, boolean mordal) {
        // Company, parent frame and modality go straight to the base dialog; the components are
        // created later, in initComponents.
        super(company, parent, mordal);
    }

    /**
     * 各種初期化
     * 
     */
    public void initComponents() {
        // コンポーネントの初期化
        pnlButton = new TPanel();
        btnEntry = new TButton();
        btnModify = new TButton();
        btnDelete = new TImageButton(IconType.DELETE);
        btnSettle = new TImageButton(IconType.SETTLE);
        btnEnd = new TButton();
        pnlDetail1 = new TPanel();
        pnlTerms = new TPanel();
        ctrlSearchTermsCode = new TLabelField();
        ctrlSearchTermsName = new TLabelField();
        pnlDetail2 = new TPanel();
        // Column dragging is off, so the columns stay in the order initTbl adds them; initTbl runs
        // after this line because it needs the table to exist.
        ssSearchTerms = new TTable();
        ssSearchTerms.getTableHeader().setReorderingAllowed(false);

        // スプレッドシート
        initTbl();

        // タイトル
        this.setTitle(getWord("C01197"));
    }

    /**
     * 各コンポーネントのPositionを設定する
     */
    public void allocateComponents() {
        // サイズ
        this.setSize(DIALOG_WIDTH, 600);
        // The window size is fixed and resizing is off, so the absolute coordinates used below
        // keep their meaning.
        this.setResizable(false);

        // The buttons share y 10; each button after the first starts 5 pixels past the right edge
        // of the one before it, taken from that button's getWidth.
        int y = 10;
        int x = 20;

        // 新規ボタン
        btnEntry.setLangMessageID("C01258"); // 新規
        btnEntry.setShortcutKey(KeyEvent.VK_F2);
        btnEntry.setSize(25, 110);
        // New, modify and delete start disabled, while settle and end are left enabled.
        btnEntry.setEnabled(false);
        btnEntry.setLocation(x, y);
        pnlHeader.add(btnEntry);

        // 修正ボタン
        btnModify.setLangMessageID("C00482"); // 修正
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setSize(25, 110);
        btnModify.setEnabled(false);
        // For example, if btnEntry reports a width of 110, modify starts at 20 + 110 + 5 = 135.
        x += btnEntry.getWidth() + 5;
        btnModify.setLocation(x, y);
        pnlHeader.add(btnModify);

        // 削除ボタン
        btnDelete.setLangMessageID("C01544"); // 削除
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setSize(25, 110);
        btnDelete.setEnabled(false);
        x += btnModify.getWidth() + 5;
        btnDelete.setLocation(x, y);
        pnlHeader.add(btnDelete);

        // 伝票設定ボタン
        btnSettle.setLangMessageID("C01019"); // 伝票設定
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        x += btnDelete.getWidth() + 5;
        btnSettle.setLocation(x, y);
        pnlHeader.add(btnSettle);

        // 終了ボタン
        btnEnd.setLangMessageID("C00260"); // 終了
        btnEnd.setShortcutKey(KeyEvent.VK_F12);
        btnEnd.setSize(25, 110);
        x += btnSettle.getWidth() + 5;
        btnEnd.setLocation(x, y);
        pnlHeader.add(btnEnd);

        // 上panel
        pnlDetail1.setLayout(null);
        TGuiUtil.setComponentSize(pnlDetail1, 550, 69);

        // 検索条件パネル
        pnlTerms.setLayout(null);
        pnlTerms.setBorder(BorderFactory.createEtchedBorder());
        TGuiUtil.setComponentSize(pnlTerms, 539, 69);

        // 伝票設定コード
        ctrlSearchTermsCode.setFieldSize(55);
        ctrlSearchTermsCode.setLabelSize(120);
        ctrlSearchTermsCode.setLangMessageID("C00675");
        // Code input is capped at 4 characters with the input method off, while the name field
        // below allows 30.
        ctrlSearchTermsCode.setMaxLength(4);
        ctrlSearchTermsCode.setImeMode(false);
        // x and y are reset because positions inside pnlTerms are relative to that panel, not to
        // the header.
        y = 10;
        x = 0;
        ctrlSearchTermsCode.setLocation(x, y);
        pnlTerms.add(ctrlSearchTermsCode);

        // 検索名称
        ctrlSearchTermsName.setFieldSize(310);
        ctrlSearchTermsName.setLabelSize(120);
        ctrlSearchTermsName.setLangMessageID("C00676");
        ctrlSearchTermsName.setMaxLength(30);
        // The name row goes 10 pixels below the code field; for example, a code field at y 10 that
        // is 20 high puts it at y 40.
        y = ctrlSearchTermsCode.getHeight() + ctrlSearchTermsCode.getY() + 10;
        ctrlSearchTermsName.setLocation(x, y);
        pnlTerms.add(ctrlSearchTermsName);

        // This replaces the plain etched border set above with an etched frame under an empty
        // title.
        pnlTerms.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlTerms.setLocation(5, 0);
        pnlDetail1.add(pnlTerms);

        // gc is an inherited field reused here; the search area goes in body row 0, stretched
        // horizontally and anchored top-left.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.NORTHWEST;
        pnlBody.add(pnlDetail1, gc);

        // 下パネル
        {
            // The table alone fills a horizontal box inside the lower panel.
            pnlDetail2.setLayout(new BoxLayout(pnlDetail2, BoxLayout.X_AXIS));
            TGuiUtil.setComponentSize(pnlDetail2, 720, 204);

            pnlDetail2.add(ssSearchTerms);

            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            // Weight 1 on both axes with BOTH fill lets this lower panel take whatever space the
            // body has left beside row 0.
            gridBagConstraints.insets = new Insets(5, 5, 10, 5);
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.weightx = 1;
            gridBagConstraints.weighty = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            pnlBody.add(pnlDetail2, gridBagConstraints);
        }
    }

    /**
     * スプレッドシート初期化
     */
    protected void initTbl() {
        // Only the Code and Name columns are added, at widths 150 and 350, with headers looked up
        // by message ID.
        ssSearchTerms.addColumn(SC.Code, getWord("C00675"), 150); // コード
        ssSearchTerms.addColumn(SC.Name, getWord("C00676"), 350); // 名称
    }

    /**
     * Tab順の設定
     */
    @Override
    public void setTabIndex() {
        // Numbers run from 1: the five header buttons left to right, then the code field, the name
        // field and the table, 8 in all.
        int i = 1;
        btnEntry.setTabControlNo(i++);
        btnModify.setTabControlNo(i++);
        btnDelete.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnEnd.setTabControlNo(i++);
        ctrlSearchTermsCode.setTabControlNo(i++);
        ctrlSearchTermsName.setTabControlNo(i++);
        ssSearchTerms.setTabControlNo(i++);
    }

}
