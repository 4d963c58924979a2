/*
 * Builds the automatic slip issue screen: a read-only slip date, a panel of five mutually
 * exclusive slip-kind radio buttons with transaction-type check boxes, and a panel of three output
 * options. Its methods must run in order: initComponents creates every widget, allocateComponents
 * sizes and places them into the inherited header and body panels, and setTabIndex numbers the
 * focus order. No logic lives here; the controller reads and enables these public fields directly.
 * For example, it turns the check boxes on only while the movement radio button is chosen.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;

/**
 * 自動伝票作成パネル
 */
public class FA0070AutoSlipIssuePanel extends TMainPanel {

    /**
     * Placed in the inherited header panel rather than the body and bound to F9; the controller
     * attaches the whole issue run to it.
     */
    public TButton btnExecute;

    /**
     * Slip date shown at the top of the body; the controller fills it, and its month decides which
     * trades are searched and whether a periodic journal may be issued.
     */
    public TLabelPopupCalendar dtDenDate;

    public TPanel pnlObject;

    /**
     * Groups all five radio buttons, so choosing one clears the others.
     */
    public ButtonGroup btnGrp;

    public TRadioButton rdoDepreciation;

    public TRadioButton rdoExec;

    public TCheckBox chkAcq;

    public TCheckBox chkMove;

    public TCheckBox chkRemove;

    public TCheckBox chkSell;

    public TCheckBox chkImpairment;

    public TCheckBox chkPackageSell;

    public TPanel pnlKbn;

    public TCheckBox chkPrint;

    public TCheckBox chkPrintExcel;

    public TCheckBox chkJournal;

    public TRadioButton rdoAssyuku;

    /**
     * Increase/decrease check box, laid out beside the impairment box in the second column.
     */
    public TCheckBox chkJokyo;
    public TRadioButton rdoInterest;
    public TRadioButton rdoJokyo;

     /**
     * コンポーネント初期化
     */
    public void initComponents() {
        // Every field must be created here before allocateComponents or setTabIndex runs, since
        // both dereference the fields without null checks.
        btnExecute = new TButton();
        dtDenDate = new TLabelPopupCalendar(2);
        pnlObject = new TPanel();
        rdoDepreciation = new TRadioButton();
        rdoExec = new TRadioButton();
        rdoAssyuku = new TRadioButton();
        rdoInterest = new TRadioButton();
        rdoJokyo = new TRadioButton();
        btnGrp = new ButtonGroup();
        chkAcq = new TCheckBox();
        chkMove = new TCheckBox();
        chkRemove = new TCheckBox();
        chkSell = new TCheckBox();
        chkImpairment = new TCheckBox();
        chkJokyo = new TCheckBox();
        pnlKbn = new TPanel();
        chkPrint = new TCheckBox();
        chkPrintExcel = new TCheckBox();
        chkJournal = new TCheckBox();
        chkPackageSell = new TCheckBox();
    }

    /**
     * コンポーネント配置
     */
    public void allocateComponents() {

        // Shared top offset for the header button and the slip date field.
        final int y = 10;

        int x = 30;

        // ***********************************************
        // 実行
        // ***********************************************
        btnExecute.setSize(25, 110);
        btnExecute.setLangMessageID("C00218");
        btnExecute.setShortcutKey(KeyEvent.VK_F9);
        btnExecute.setLocation(x, y);
        pnlHeader.add(btnExecute);

        // ***********************************************
        // ボディー部
        // ***********************************************
        pnlBody.setLayout(null);

        dtDenDate.setLabelSize(85);
        // Blank is refused and editing is turned off, so the field only ever holds what the
        // controller sets.
        dtDenDate.setAllowableBlank(false);
        dtDenDate.setLangMessageID("C10230");
        dtDenDate.setEditable(false);
        dtDenDate.setLocation(10, y);
        pnlBody.add(dtDenDate);

        pnlObject.setBorder(TBorderFactory.createTitledBorder(getWord("C02830")));
        pnlObject.setLayout(null);
        // Starting at x 20 and 290 wide, the panel ends at 310, leaving a 10 pixel gap before the
        // processing-kind panel at x 320.
        pnlObject.setSize(290, 310);
        pnlObject.setLocation(20, 40);
        pnlBody.add(pnlObject);

        // 減価償却費計算
        rdoDepreciation.setLangMessageID("C00149");
        rdoDepreciation.setSize(new Dimension(190, 20));
        rdoDepreciation.setLocation(20, 30);
        pnlObject.add(rdoDepreciation);

        // 異動時自動伝票作成
        rdoExec.setLangMessageID("C03969");
        rdoExec.setSize(new Dimension(190, 20));
        rdoExec.setLocation(20, 60);
        pnlObject.add(rdoExec);

        // 圧縮限度額損金経理仕訳作成
        rdoAssyuku.setLangMessageID("C10828");
        rdoAssyuku.setSize(new Dimension(250, 20));
        // Placed at y 210, below the check-box rows that run from 90 to 180, so those boxes sit
        // visually under the movement radio button that enables them.
        rdoAssyuku.setLocation(20, 210);
        pnlObject.add(rdoAssyuku);

        // 利息法償却
        rdoInterest.setLangMessageID("C10827");
        rdoInterest.setSize(new Dimension(250, 20));
        rdoInterest.setLocation(20, 240);
        pnlObject.add(rdoInterest);

        // 増加減少価額
        rdoJokyo.setLangMessageID("C10826");
        rdoJokyo.setSize(new Dimension(260, 20));
        rdoJokyo.setLocation(20, 270);
        pnlObject.add(rdoJokyo);

        // 上記ボタングループ
        btnGrp.add(rdoDepreciation);
        btnGrp.add(rdoExec);
        btnGrp.add(rdoAssyuku);
        btnGrp.add(rdoInterest);
        btnGrp.add(rdoJokyo);

        // 取得
        chkAcq.setLangMessageID("C00267");
        // Check boxes form two columns at x 40 and x 140, with rows 30 pixels apart starting at y
        // 90.
        chkAcq.setSize(new Dimension(100, 20));
        chkAcq.setLocation(40, 90);
        pnlObject.add(chkAcq);

        // 振替
        chkMove.setLangMessageID("C03970");
        chkMove.setSize(new Dimension(150, 20));
        chkMove.setLocation(140, 90);
        pnlObject.add(chkMove);

        // 除却
        chkRemove.setLangMessageID("C03971");
        chkRemove.setSize(new Dimension(100, 20));
        chkRemove.setLocation(40, 120);
        pnlObject.add(chkRemove);

        // 売却
        chkSell.setLangMessageID("C03972");
        chkSell.setSize(new Dimension(50, 20));
        chkSell.setLocation(140, 120);
        pnlObject.add(chkSell);

        // 減損
        chkImpairment.setLangMessageID("C03973");
        chkImpairment.setSize(new Dimension(100, 20));
        chkImpairment.setLocation(40, 150);
        pnlObject.add(chkImpairment);

        // 増／減
        chkJokyo.setLangMessageID("C10815");
        chkJokyo.setSize(new Dimension(200, 20));
        chkJokyo.setLocation(140, 150);
        pnlObject.add(chkJokyo);

        // 一括売却
        chkPackageSell.setLangMessageID("C10842");
        chkPackageSell.setSize(new Dimension(100, 20));
        chkPackageSell.setLocation(40, 180);
        pnlObject.add(chkPackageSell);

        // 処理区分
        pnlKbn.setBorder(TBorderFactory.createTitledBorder(getWord("C02829")));
        pnlKbn.setLayout(null);
        // Holds the three output choices; the controller refuses to run when none of them is
        // checked.
        pnlKbn.setSize(200, 130);
        pnlKbn.setLocation(320, 40);
        pnlBody.add(pnlKbn);

        // 伝票印刷
        chkPrint.setLangMessageID("C03974");
        // Checked by default in the controller; when set, the issued slips' check list is
        // previewed as a PDF.
        chkPrint.setSize(180, 20);
        chkPrint.setLocation(20, 30);
        pnlKbn.add(chkPrint);

        // Excel伝票印刷
        chkPrintExcel.setLangMessageID("C10699");
        // Requests a second preview of the same check list as an .xls file.
        chkPrintExcel.setSize(180, 20);
        chkPrintExcel.setLocation(20, 60);
        pnlKbn.add(chkPrintExcel);

        // 仕訳データ作成時
        chkJournal.setLangMessageID("C04005");
        // Passed as the journal flag when slips are issued.
        chkJournal.setSize(180, 20);
        chkJournal.setLocation(20, 90);
        pnlKbn.add(chkJournal);
    }

    /**
     * タブオーダー設定
     */
    public void setTabIndex() {
        // タブ順
        int i = 1;

        // Numbers start at 1 and increase in call order, so reordering these lines changes the
        // focus sequence; the output options and then the execute button come after the
        // transaction-type boxes.
        rdoDepreciation.setTabControlNo(i++);
        rdoExec.setTabControlNo(i++);
        chkAcq.setTabControlNo(i++);
        chkMove.setTabControlNo(i++);
        chkRemove.setTabControlNo(i++);
        chkSell.setTabControlNo(i++);
        chkImpairment.setTabControlNo(i++);
        chkJokyo.setTabControlNo(i++);
        chkPackageSell.setTabControlNo(i++);
        chkPrint.setTabControlNo(i++);
        chkPrintExcel.setTabControlNo(i++);
        chkJournal.setTabControlNo(i++);
        btnExecute.setTabControlNo(i++);
    }
}
