/*
 * Builds the Swing layout of a debit/credit offsetting screen: header buttons, a search area, a
 * debit table and a credit table side by side, and a footer of read-only totals. initComponents
 * creates every control and must run before either allocateComponents method or setTabIndex,
 * because those dereference the fields it fills. allocateComponents() places the header buttons,
 * while allocateComponents(PcAccountConfig) builds the body and uses the config's segment flags to
 * size and arrange the segment checkboxes. Column styling of both tables follows the ordinals of
 * the SC enum from the companion Ctrl class, so the column order is shared with that class.
 */
package jp.co.zaltefen.trans2.pc.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.ui.TPcCompanyReference;
import jp.co.zaltefen.trans2.pc.model.ui.TPcSegment1Reference;
import jp.co.zaltefen.trans2.pc.model.ui.TPcSegment2Reference;
import jp.co.zaltefen.trans2.pc.model.ui.TPcSegment3Reference;
import jp.co.zaltefen.trans2.pc.model.ui.TPcSettlementDate;
import jp.co.zaltefen.trans2.pc.ui.PC0070AutomaticErasingInputFragPanelCtrl.SC;

/**
 * Keeps each control in a public field, so code outside this class can reach it directly;
 * positions inside the null-layout panels are absolute pixel values.
 */
public class PC0070AutomaticErasingInputFragPanel extends TMainPanel {

  /** 検索ボタン */
  public TImageButton btnSearch;

  /** 自動消込ボタン */
  public TButton btnAutomaticErasing;

  /** 借方ドリルダウンボタン */
  public TButton btnDrDrillDown;

  /** 貸方ドリルダウンボタン */
  public TButton btnCrDrillDown;

  /** 決算処理 */
  public TImageButton btnSettle;

  /** 決算処理参照 */
  public TPcSettlementDate ctrlProcessDate;

  /** 会社コード(From) */
  public TPcCompanyReference ctrlCompany1;

  /** 会社コード(To) */
  public TPcCompanyReference ctrlCompany2;

  /** 並び順1 */
  public TLabelComboBox cbxFirstSorting;

  /** 並び順2 */
  public TLabelComboBox cbxSecondSorting;

  /** 並び順3 */
  public TLabelComboBox cbxThirdSorting;

  /** セグメント(1)チェックボックス */
  public TCheckBox chkSegment1;

  /** セグメント(2)チェックボックス */
  public TCheckBox chkSegment2;

  /** セグメント(3)チェックボックス */
  public TCheckBox chkSegment3;

  /** 任意コード1参照 */
  public TPcSegment1Reference ctrlSegment1Ref;

  /** 任意コード2参照 */
  public TPcSegment2Reference ctrlSegment2Ref;

  /** 任意コード3参照 */
  public TPcSegment3Reference ctrlSegment3Ref;

  /** 貸方消込入力額合計 */
  public TLabelNumericField numCreditErasingInputAmountTotal;

  /** 借方消込入力額合計 */
  public TLabelNumericField numDebitErasingInputAmountTotal;

  /** 入力差額 */
  public TLabelNumericField numInputDifference;

  /** 貸方消込額合計 */
  public TNumericField numCreditErasingAmountTotal;

  /** 借方消込額合計 */
  public TNumericField numDebitErasingAmountTotal;

  /** 差額 */
  public TNumericField numDifference;

  /** 貸方スプレッド */
  public TTable ssCredit;

  /** 借方スプレッド */
  public TTable ssDebit;

  /**
   * Heading above the credit table in the right half of the center area.
   */
  public TLabel lblCredit;

  /**
   * Heading above the debit table in the left half of the center area.
   */
  public TLabel lblDebit;

  /** 貸方リストパネル */
  public TPanel pnlCreditList;

  /** 借方リストパネル */
  public TPanel pnlDebitList;

  /** 検索条件パネル */
  public TPanel pnlSearch;

  /** 明細パネル */
  public TPanel pnlDetail;

  /** フッタパネル */
  public TPanel pnlFooter;

  /** 消込区分パネル */
  public TPanel pnlOffsettingErasingDivision;

  /** 表示項目パネル */
  public TPanel pnlShowItem;

  /** 表示項目 */
  public TPanel pnlShowItem11;

  public TPanel pnlShowItem12;

  public TPanel pnlShowItem13;

  /**
   * Null-layout group holding the three sort-order combo boxes, stacked vertically.
   */
  public TPanel pnlSortSetting;

  /**
   * Horizontal separator; its last placement gives it a fixed width of 800 in row 1 of pnlBody,
   * under the search area.
   */
  public JSeparator sprHeader;

  /** 帳簿 */
  public TBookSelector ctrlBookSelector;

  /** 通貨 */
  public TBookCurrencySelector ctrlBookCurrencySelector;

  /**
   * Right half of the center area: the credit label in row 0 and the credit table in row 1.
   */
  public TPanel pnlRight;

  /**
   * Left half of the center area: the debit label in row 0 and the debit table in row 1.
   */
  public TPanel pnlLeft;

  /**
   * Null-layout host for the search panel, held at a fixed 1200x130 in row 0 of pnlBody.
   */
  public TPanel pnlUP;

  /**
   * GridBag container that puts pnlLeft and pnlRight next to each other and takes the spare space
   * of pnlBody.
   */
  public TPanel pnlCenter;

  /**
   * Header button bound to F9; it starts disabled.
   */
  public TImageButton btnExcel;

  /** データタイプ */
  public TPanel pnlDataType;

  /** 未消データチェックボックス */
  public TCheckBox chkNotErased;

  /** 消込済データチェックボックス */
  public TCheckBox chkErased;

  /** 消込単位 */
  public TPanel pnlOffsetType;

  /** 残高チェックボックス */
  public TCheckBox chkBalance;

  /** 明細チェックボックス */
  public TCheckBox chkDetail;

  /**
   * Only constructs the controls and sets no positions or text; layout happens in the
   * allocateComponents methods.
   */
  public void initComponents() {
    btnSearch = new TImageButton(IconType.SEARCH);
    btnAutomaticErasing = new TButton();
    btnDrDrillDown = new TButton();
    btnCrDrillDown = new TButton();
    btnSettle = new TImageButton(IconType.SETTLE);
    ctrlProcessDate = new TPcSettlementDate();
    ctrlProcessDate.getCalendar().setCalendarType(2);
    pnlOffsettingErasingDivision = new TPanel();
    ctrlCompany1 = new TPcCompanyReference();
    ctrlCompany2 = new TPcCompanyReference();
    pnlSortSetting = new TPanel();
    cbxSecondSorting = new TLabelComboBox();
    cbxThirdSorting = new TLabelComboBox();
    cbxFirstSorting = new TLabelComboBox();
    sprHeader = new JSeparator();
    pnlSearch = new TPanel();
    pnlShowItem = new TPanel();
    pnlShowItem11 = new TPanel();
    pnlShowItem12 = new TPanel();
    pnlShowItem13 = new TPanel();
    chkSegment1 = new TCheckBox();
    chkSegment2 = new TCheckBox();
    chkSegment3 = new TCheckBox();
    ctrlSegment1Ref = new TPcSegment1Reference();
    ctrlSegment2Ref = new TPcSegment2Reference();
    ctrlSegment3Ref = new TPcSegment3Reference();
    pnlDetail = new TPanel();
    lblDebit = new TLabel();
    lblCredit = new TLabel();
    pnlDebitList = new TPanel();
    pnlCreditList = new TPanel();
    ssCredit = new TTable();
    ssDebit = new TTable();
    pnlFooter = new TPanel();
    numDebitErasingInputAmountTotal = new TLabelNumericField();
    numDebitErasingAmountTotal = new TNumericField();
    numCreditErasingInputAmountTotal = new TLabelNumericField();
    numCreditErasingAmountTotal = new TNumericField();
    numInputDifference = new TLabelNumericField();
    numDifference = new TNumericField();
    // The currency selector is created before the book selector because the book selector's
    // constructor takes it as an argument.
    ctrlBookCurrencySelector = new TBookCurrencySelector(false);
    ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector, false);

    pnlCenter = new TPanel();
    pnlUP = new TPanel();
    pnlLeft = new TPanel();
    pnlRight = new TPanel();
    btnExcel = new TImageButton(IconType.EXCEL);
    pnlDataType = new TPanel();
    chkNotErased = new TCheckBox();
    chkErased = new TCheckBox();
    pnlOffsetType = new TPanel();
    chkBalance = new TCheckBox();
    chkDetail = new TCheckBox();
  }

  /**
   * Lays the header buttons out left to right with a running x cursor: each button starts at the
   * previous button's x plus that button's width plus 5, all at y 10.
   */
  public void allocateComponents() {

    int x = 30;

    // 検索ボタン
    btnSearch.setLangMessageID("C00155");
    // Shortcut keys are F1, F3, F4, F6, F8 and F9 in button order, so the other function keys stay
    // free.
    btnSearch.setShortcutKey(KeyEvent.VK_F1);
    btnSearch.setSize(25, 110);
    btnSearch.setMargin(new Insets(0, 0, 0, 0));
    btnSearch.setLocation(x, 10);
    pnlHeader.add(btnSearch);

    x = btnSearch.getLocation().x + btnSearch.getWidth() + 5;

    // 借方ドリルダウンボタン
    btnDrDrillDown.setLangMessageID("C11348");
    btnDrDrillDown.setShortcutKey(KeyEvent.VK_F3);
    btnDrDrillDown.setSize(25, 140);
    btnDrDrillDown.setMargin(new Insets(0, 0, 0, 0));
    // Both drill-down buttons start disabled; allocateComponents(PcAccountConfig) ties each one to
    // the selection changes of its own table.
    btnDrDrillDown.setEnabled(false);
    btnDrDrillDown.setLocation(x, 10);
    pnlHeader.add(btnDrDrillDown);

    x = btnDrDrillDown.getLocation().x + btnDrDrillDown.getWidth() + 5;

    // 貸方ドリルダウンボタン
    btnCrDrillDown.setLangMessageID("C11349");
    btnCrDrillDown.setShortcutKey(KeyEvent.VK_F4);
    btnCrDrillDown.setSize(25, 140);
    btnCrDrillDown.setMargin(new Insets(0, 0, 0, 0));
    btnCrDrillDown.setEnabled(false);
    btnCrDrillDown.setLocation(x, 10);
    pnlHeader.add(btnCrDrillDown);

    // An extra 60 pixels of gap sets the search and drill-down buttons apart from the automatic
    // offset, settle and Excel buttons.
    x = btnCrDrillDown.getLocation().x + btnCrDrillDown.getWidth() + 60 + 5;

    // 自動消込ボタン
    btnAutomaticErasing.setLangMessageID("C00219");
    btnAutomaticErasing.setShortcutKey(KeyEvent.VK_F6);
    btnAutomaticErasing.setSize(25, 130);
    btnAutomaticErasing.setMargin(new Insets(0, 0, 0, 0));
    // The automatic offset, settle and Excel buttons also start disabled, so only search is usable
    // until something enables them.
    btnAutomaticErasing.setEnabled(false);
    btnAutomaticErasing.setLocation(x, 10);
    pnlHeader.add(btnAutomaticErasing);

    x = btnAutomaticErasing.getLocation().x + btnAutomaticErasing.getWidth() + 5;

    // 決算処理ボタン
    btnSettle.setLangMessageID("C01019");
    btnSettle.setShortcutKey(KeyEvent.VK_F8);
    btnSettle.setSize(25, 110);
    btnSettle.setMargin(new Insets(0, 0, 0, 0));
    btnSettle.setEnabled(false);
    btnSettle.setLocation(x, 10);
    pnlHeader.add(btnSettle);

    x = btnSettle.getLocation().x + btnSettle.getWidth() + 5;

    // Excelボタン
    btnExcel.setLangMessageID("C01545");
    btnExcel.setShortcutKey(KeyEvent.VK_F9);
    btnExcel.setSize(25, 130);
    btnExcel.setMargin(new Insets(0, 0, 0, 0));
    btnExcel.setEnabled(false);
    btnExcel.setLocation(x, 10);
    pnlHeader.add(btnExcel);
  }

  /**
   * Builds the body in a fixed order, because most controls are placed relative to one placed
   * earlier (getX + getWidth + gap). Moving a step, or resizing a control after a later control
   * has read its size, leaves overlaps or gaps. cfConfig must be non-null, since its segment flags
   * are read directly.
   */
  public void allocateComponents(PcAccountConfig cfConfig) {

    // 上パネル
    pnlUP.setLayout(null);
    // Setting max, min and preferred size to the same value keeps GridBagLayout from stretching or
    // shrinking this panel.
    pnlUP.setMaximumSize(new Dimension(1200, 130));
    pnlUP.setMinimumSize(new Dimension(1200, 130));
    pnlUP.setPreferredSize(new Dimension(1200, 130));

    pnlBody.setLayout(new GridBagLayout());
    gc = new GridBagConstraints();
    gc.gridx = 0;
    gc.gridy = 0;
    gc.anchor = GridBagConstraints.WEST;
    gc.insets = new Insets(0, 5, 0, 0);
    pnlBody.add(pnlUP, gc);

    // 検索条件
    pnlSearch.setLocation(0, 0);
    pnlUP.add(pnlSearch);
    pnlSearch.setLayout(null);
    pnlSearch.setSize(1200, 140);

    // Common top offset for the groups along the first row of the search area.
    int HDR_Y = 10;

    // 決算処理参照
    ctrlProcessDate.setLocation(10, HDR_Y + 5);
    pnlSearch.add(ctrlProcessDate);

    // データタイプ
    pnlDataType.setLayout(null);
    pnlDataType.setLangMessageID("C01173");
    pnlDataType.setSize(190, 45);
    // Data type group sits to the right of the settlement date control, 5 pixels away, so it
    // depends on that control having a size already.
    pnlDataType.setLocation(ctrlProcessDate.getX() + ctrlProcessDate.getWidth() + 5, HDR_Y);
    pnlSearch.add(pnlDataType);

    // 未消データ
    chkNotErased.setLangMessageID("C01319");
    chkNotErased.setLocation(15, 18);
    chkNotErased.setSize(90, 20);
    pnlDataType.add(chkNotErased);
    
    // 消込済データ
    chkErased.setLangMessageID("C10125");
    chkErased.setLocation(105, 18);
    chkErased.setSize(90, 20);
    pnlDataType.add(chkErased);

    // 消込区分
    pnlOffsettingErasingDivision.setLayout(null);
    pnlOffsettingErasingDivision.setLangMessageID("C10241");
    pnlOffsettingErasingDivision.setSize(320, 75);
    // Placed under the data type group with a 2 pixel overlap: y = 10 + 45 - 2 = 53.
    pnlOffsettingErasingDivision.setLocation(10, pnlDataType.getY() + pnlDataType.getHeight() - 2);
    pnlSearch.add(pnlOffsettingErasingDivision);

    // 会社コード1(From）
    TGuiUtil.setComponentSize(ctrlCompany1.btn, new Dimension(70, 20));
    ctrlCompany1.setLocation(5, 20);
    pnlOffsettingErasingDivision.add(ctrlCompany1);

    // 会社コード2(To）
    TGuiUtil.setComponentSize(ctrlCompany2.btn, new Dimension(70, 20));
    // The To company reference goes 5 pixels below the From reference, in the same column.
    ctrlCompany2.setLocation(ctrlCompany1.getX(), ctrlCompany1.getY() + ctrlCompany1.getHeight() + 5);
    pnlOffsettingErasingDivision.add(ctrlCompany2);

    // 並び順設定
    pnlSortSetting.setLayout(null);
    pnlSortSetting.setSize(175, 100);
    pnlSortSetting.setLangMessageID("C01504");
    // Sort group starts 1 pixel right of the offset division group, at x = 10 + 320 + 1 = 331,
    // back at the top row.
    pnlSortSetting.setLocation(pnlOffsettingErasingDivision.getX() + pnlOffsettingErasingDivision.getWidth() + 1,
                               HDR_Y);
    pnlSearch.add(pnlSortSetting);

    // 並び順1
    cbxFirstSorting.setComboSize(95);
    cbxFirstSorting.setLabelSize(60);
    cbxFirstSorting.setLangMessageID("C01234");
    cbxFirstSorting.setLocation(2, 20);
    pnlSortSetting.add(cbxFirstSorting);

    // 並び順2
    cbxSecondSorting.setComboSize(95);
    cbxSecondSorting.setLabelSize(60);
    cbxSecondSorting.setLangMessageID("C01235");
    // Each sort combo sits 5 pixels below the one above it, all sharing the first combo's x.
    cbxSecondSorting.setLocation(cbxFirstSorting.getX(), cbxFirstSorting.getY() + cbxFirstSorting.getHeight() + 5);
    pnlSortSetting.add(cbxSecondSorting);

    // 並び順3
    cbxThirdSorting.setComboSize(95);
    cbxThirdSorting.setLabelSize(60);
    cbxThirdSorting.setLangMessageID("C01236");
    cbxThirdSorting.setLocation(cbxFirstSorting.getX(), cbxSecondSorting.getY() + cbxSecondSorting.getHeight() + 5);
    pnlSortSetting.add(cbxThirdSorting);

    // 仕切り線
    sprHeader.setSize(1200, 3);
    // Separator y inside pnlSearch comes from the offset division group's bottom: 53 + 75 + 5 =
    // 133.
    sprHeader.setLocation(4, pnlOffsettingErasingDivision.getY() + pnlOffsettingErasingDivision.getHeight() + 5);
    pnlSearch.add(sprHeader);

    // 表示項目
    pnlShowItem.setLayout(null);
    pnlShowItem.setBorder(TBorderFactory.createTitledBorder(getWord("C02460")));
    pnlShowItem.setLocation(pnlSortSetting.getX() + pnlSortSetting.getWidth() + 1, HDR_Y);
    pnlSearch.add(pnlShowItem);

    // 表示項目の大きさ設定
    if (!cfConfig.isUseSegment1() && !cfConfig.isUseSegment2() && !cfConfig.isUseSegment3()) {
      pnlShowItem.setSize(0, 0);
    } else if (cfConfig.isUseSegment1() && cfConfig.isUseSegment2() && cfConfig.isUseSegment3()) {
      pnlShowItem.setSize(100, 100);
    } else if ((cfConfig.isUseSegment2() && cfConfig.isUseSegment3()) || (cfConfig.isUseSegment1() && cfConfig
      .isUseSegment3()) || cfConfig.isUseSegment1() && cfConfig.isUseSegment2()) {
      pnlShowItem.setSize(100, 75);
    } else {
      pnlShowItem.setSize(100, 45);
    }

    // セグメント1
    chkSegment1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    chkSegment1.setLangMessageID("C10157");
    chkSegment1.setMargin(new Insets(0, 0, 0, 0));
    chkSegment1.setSize(80, 15);
    // Segment 1 always takes the top slot at y 22 and is added whatever the config says.
    chkSegment1.setLocation(10, 22);
    pnlShowItem.add(chkSegment1);

    // セグメント2
    if (!cfConfig.isUseSegment1()) {
      chkSegment2.setLocation(10, 22);
    } else {
      chkSegment2.setLocation(chkSegment1.getX(), chkSegment1.getY() + chkSegment1.getHeight() + 9);
    }

    chkSegment2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    chkSegment2.setLangMessageID("C10158");
    chkSegment2.setMargin(new Insets(0, 0, 0, 0));
    chkSegment2.setSize(80, 15);
    pnlShowItem.add(chkSegment2);

    // セグメント3
    chkSegment3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    chkSegment3.setLangMessageID("C10159");
    chkSegment3.setMargin(new Insets(0, 0, 0, 0));
    chkSegment3.setSize(80, 15);
    if (cfConfig.isUseSegment2()) {
      chkSegment3.setLocation(chkSegment1.getX(), chkSegment2.getY() + chkSegment2.getHeight() + 9);
    } else {
      chkSegment3.setLocation(chkSegment1.getX(), chkSegment1.getY() + chkSegment1.getHeight() + 9);
    }

    // セグメントコード1にチェックボックス無し
    if (cfConfig.isUseSegment2() && !cfConfig.isUseSegment1()) {
      chkSegment3.setLocation(chkSegment1.getX(), chkSegment2.getY() + chkSegment2.getHeight() + 9);
    } else if (!cfConfig.isUseSegment2() && !cfConfig.isUseSegment1()) {
      chkSegment3.setLocation(10, 22);
    } else if (cfConfig.isUseSegment1()) {
      chkSegment3.setLocation(chkSegment1.getX(), chkSegment2.getY() + chkSegment2.getHeight() + 9);
    }

    // セグメント1とセグメント3チェックボックス
    if (!cfConfig.isUseSegment2() && cfConfig.isUseSegment1() && cfConfig.isUseSegment3()) {
      chkSegment3.setLocation(10, chkSegment1.getY() + chkSegment1.getHeight() + 9);
    }

    pnlShowItem.add(chkSegment3);

    // 帳簿
    ctrlBookSelector.setLocation(pnlShowItem.getX() + pnlShowItem.getWidth() + 1, HDR_Y);
    pnlSearch.add(ctrlBookSelector);

    // 通貨
    ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 1, HDR_Y);
    pnlSearch.add(ctrlBookCurrencySelector);
    
    // 消込単位
    pnlOffsetType.setLayout(null);
    pnlOffsetType.setLangMessageID("消込単位");
    pnlOffsetType.setSize(140, 45);
    // The offset unit group follows the currency selector with a 5 pixel gap, at the end of the
    // top row.
    pnlOffsetType.setLocation(ctrlBookCurrencySelector.getX() + ctrlBookCurrencySelector.getWidth() + 5, HDR_Y);
    pnlSearch.add(pnlOffsetType);
    
    // 残高チェックボックス
    chkBalance.setLangMessageID("残高");
    chkBalance.setLocation(15, 18);
    chkBalance.setSize(50, 20);
    pnlOffsetType.add(chkBalance);
    
    // 明細チェックボックス
    chkDetail.setLangMessageID("明細");
    // Detail checkbox x is 15 + 55 = 70, which leaves 5 pixels after the balance checkbox's width
    // of 50.
    chkDetail.setLocation(15+55, 18);
    chkDetail.setSize(50, 20);
    pnlOffsetType.add(chkDetail);

    // 仕切り線
    sprHeader.setMaximumSize(new Dimension(800, 3));
    sprHeader.setMinimumSize(new Dimension(800, 3));
    sprHeader.setPreferredSize(new Dimension(800, 3));
    gc = new GridBagConstraints();
    gc.gridx = 0;
    gc.gridy = 1;
    // Horizontal fill stretches the separator across the width of pnlBody in row 1.
    gc.fill = GridBagConstraints.HORIZONTAL;
    gc.insets = new Insets(0, 5, 5, 0);
    pnlBody.add(sprHeader, gc);

    // 借方スプレッド
    ssDebit.setRowLabelDisplay(false);
    ssDebit.setFrozenColumns(1);
    ssDebit.setBorder(BorderFactory.createLineBorder(Color.GRAY));

    // 貸方スプレッド
    ssCredit.setRowLabelDisplay(false);
    ssCredit.setFrozenColumns(1);
    ssCredit.setBorder(BorderFactory.createLineBorder(Color.GRAY));

    // 中央パネル
    pnlCenter.setLayout(new GridBagLayout());
    gc = new GridBagConstraints();
    gc.fill = GridBagConstraints.BOTH;
    // Row 3 with weights 1 and fill BOTH make the center area take the spare width and height of
    // pnlBody.
    gc.gridy = 3;
    gc.weightx = 1;
    gc.weighty = 1;
    gc.insets = new Insets(5, 5, 0, 0);
    pnlBody.add(pnlCenter, gc);

    // 左パネル
    pnlLeft.setLayout(new GridBagLayout());
    // Both halves share the same fixed preferred size and weight 0.5, so GridBag splits the spare
    // width evenly between debit and credit.
    pnlLeft.setMaximumSize(new Dimension(380, 330));
    pnlLeft.setMinimumSize(new Dimension(380, 330));
    pnlLeft.setPreferredSize(new Dimension(380, 330));
    gc = new GridBagConstraints();
    gc.fill = GridBagConstraints.BOTH;
    gc.weightx = 0.5;
    gc.weighty = 0.5;
    pnlCenter.add(pnlLeft, gc);

    // 借方label
    lblDebit.setLangMessageID("C10299");
    lblDebit.setSize(50, 15);
    gc = new GridBagConstraints();
    gc.gridx = 0;
    gc.gridy = 0;
    gc.insets = new Insets(0, 10, 5, 0);
    gc.anchor = GridBagConstraints.WEST;
    pnlLeft.add(lblDebit, gc);

    // The debit table fills row 1 and takes all the weight, so it grows with the half while the
    // label keeps its natural size.
    gc = new GridBagConstraints();
    gc.fill = GridBagConstraints.BOTH;
    gc.weightx = 1.0;
    gc.weighty = 1.0;
    gc.gridx = 0;
    gc.gridy = 1;
    gc.insets = new Insets(0, 10, 0, 5);
    pnlLeft.add(ssDebit, gc);

    // 右パネル
    pnlRight.setLayout(new GridBagLayout());
    pnlRight.setMaximumSize(new Dimension(380, 330));
    pnlRight.setMinimumSize(new Dimension(380, 330));
    pnlRight.setPreferredSize(new Dimension(380, 330));
    gc = new GridBagConstraints();
    gc.fill = GridBagConstraints.BOTH;
    gc.weightx = 0.5;
    gc.weighty = 0.5;
    pnlCenter.add(pnlRight, gc);

    // 貸方label
    lblCredit.setLangMessageID("C10300");
    gc = new GridBagConstraints();
    gc.gridx = 0;
    gc.gridy = 0;
    gc.anchor = GridBagConstraints.WEST;
    gc.insets = new Insets(0, 10, 5, 0);
    pnlRight.add(lblCredit, gc);

    gc = new GridBagConstraints();
    gc.fill = GridBagConstraints.BOTH;
    gc.weightx = 1.0;
    gc.weighty = 1.0;
    gc.gridx = 0;
    gc.gridy = 1;
    // Credit insets mirror the debit ones (5 left, 10 right versus 10 left, 5 right), so the two
    // tables are 10 pixels apart.
    gc.insets = new Insets(0, 5, 0, 10);
    pnlRight.add(ssCredit, gc);

    // フッター
    pnlFooter.setLayout(null);
    // Footer has a fixed size of 850x60 with a null layout, anchored west in row 4 of pnlBody.
    pnlFooter.setMaximumSize(new Dimension(850, 60));
    pnlFooter.setMinimumSize(new Dimension(850, 60));
    pnlFooter.setPreferredSize(new Dimension(850, 60));
    gc = new GridBagConstraints();
    gc.gridx = 0;
    gc.gridy = 4;
    gc.anchor = GridBagConstraints.WEST;
    pnlBody.add(pnlFooter, gc);

    // 借方消込入力額合計Label
    numDebitErasingInputAmountTotal.setEditable(false);
    numDebitErasingInputAmountTotal.setLangMessageID("C10222");
    numDebitErasingInputAmountTotal.setMaxLength(17);
    numDebitErasingInputAmountTotal.setLocation(50, 10);
    pnlFooter.add(numDebitErasingInputAmountTotal, gc);

    // 借方消込入力額合計
    numDebitErasingAmountTotal.setSize(140, 20);
    numDebitErasingAmountTotal.setEditable(false);
    numDebitErasingAmountTotal.setMaxLength(17);
    // The value field starts where the labeled field ends, at x = 50 + the labeled field's width,
    // on the same y.
    numDebitErasingAmountTotal.setLocation(numDebitErasingInputAmountTotal.getX()
                                               + numDebitErasingInputAmountTotal.getWidth(),
                                           numDebitErasingInputAmountTotal.getY());
    pnlFooter.add(numDebitErasingAmountTotal, gc);

    // 貸方消込入力額合計Label
    numCreditErasingInputAmountTotal.setEditable(false);
    numCreditErasingInputAmountTotal.setLangMessageID("C10256");
    numCreditErasingInputAmountTotal.setMaxLength(17);
    // The credit pair starts 30 pixels after the debit value field ends.
    numCreditErasingInputAmountTotal.setLocation(numDebitErasingAmountTotal.getX()
                                                     + numDebitErasingAmountTotal.getWidth() + 30,
                                                 numDebitErasingAmountTotal.getY());
    pnlFooter.add(numCreditErasingInputAmountTotal, gc);

    // 貸方消込入力額合計
    numCreditErasingAmountTotal.setSize(140, 20);
    numCreditErasingAmountTotal.setEditable(false);
    numCreditErasingAmountTotal.setMaxLength(17);
    numCreditErasingAmountTotal.setLocation(numCreditErasingInputAmountTotal.getX()
                                                + numCreditErasingInputAmountTotal.getWidth(),
                                            numCreditErasingInputAmountTotal.getY());
    pnlFooter.add(numCreditErasingAmountTotal, gc);

    // 入力差額
    numInputDifference.setEditable(false);
    numInputDifference.setLangMessageID("C00191");
    numInputDifference.setMaxLength(17);
    // The difference row sits under the credit pair, 5 pixels below it, sharing the credit label's
    // x.
    numInputDifference.setLocation(numCreditErasingInputAmountTotal.getX(),
                                   numCreditErasingInputAmountTotal.getY()
                                       + numCreditErasingInputAmountTotal.getHeight() + 5);
    pnlFooter.add(numInputDifference, gc);

    // 差額
    numDifference.setSize(140, 20);
    numDifference.setEditable(false);
    numDifference.setMaxLength(17);
    numDifference.setLocation(numInputDifference.getX() + numInputDifference.getWidth(), numInputDifference.getY());
    pnlFooter.add(numDifference, gc);

    // 各スプレッド初期化処理
    initSpreadSheet();

    // ドリルダウンボタンの有効化／無効化イベント処理
    ssDebit.addSpreadSheetSelectChange(btnDrDrillDown);
    ssCredit.addSpreadSheetSelectChange(btnCrDrillDown);

    initPanel();
  }

  /**
   * 各スプレッド初期化処理
   */
  private void initSpreadSheet() {
    ssDebit.setHorizSBPosition(1);
    ssDebit.setVertSBPosition(1);

    ssCredit.setHorizSBPosition(1);
    ssCredit.setVertSBPosition(1);

    // Every style is built from the debit table's default cell style and is shared by both tables.
    CellStyleModel cellStyleModel = ssDebit.getDefaultCellStyle();
    JCCellStyle cs = new JCCellStyle(cellStyleModel);
    cs.setEditable(false);
    for (int i = 1; i < SC.Segment1.ordinal(); i++) {

      ssCredit.setCellStyle(-997, i, cs);
      ssDebit.setCellStyle(-997, i, cs);
    }

    // 中央寄せ
    JCCellStyle cs2 = new JCCellStyle(cellStyleModel);
    cs2.setHorizontalAlignment(SwingConstants.CENTER);
    cs2.setEditable(false);
    ssCredit.setCellStyle(-997, SC.DenDate.ordinal(), cs2);
    ssDebit.setCellStyle(-997, SC.DenDate.ordinal(), cs2);

    ssCredit.setCellStyle(-997, SC.CurCode.ordinal(), cs2);
    ssDebit.setCellStyle(-997, SC.CurCode.ordinal(), cs2);

    // 右寄せ
    JCCellStyle cs3 = new JCCellStyle(cellStyleModel);
    cs3.setHorizontalAlignment(SwingConstants.RIGHT);
    cs3.setEditable(false);
    ssCredit.setCellStyle(-997, SC.InKin.ordinal(), cs3);
    ssDebit.setCellStyle(-997, SC.InKin.ordinal(), cs3);

    ssCredit.setCellStyle(-997, SC.Kin.ordinal(), cs3);
    ssDebit.setCellStyle(-997, SC.Kin.ordinal(), cs3);

  }

  /**
   * Gives consecutive tab numbers starting at 1. Adding or moving a line renumbers every control
   * after it; the two tables come after the search fields and before all the header buttons.
   */
  public void setTabIndex() {

    int i = 1;

    ctrlProcessDate.setTabControlNo(i++); // 1. 決算処理参照

    chkNotErased.setTabControlNo(i++); // 2. 未消データ
    chkErased.setTabControlNo(i++); // 3. 消込済データ

    ctrlCompany1.setTabControlNo(i++); // 4. 会社コードFrom
    ctrlCompany2.setTabControlNo(i++); // 5. 会社コードTo

    cbxFirstSorting.setTabControlNo(i++); // 6. 並び順1
    cbxSecondSorting.setTabControlNo(i++); // 7. 並び順2
    cbxThirdSorting.setTabControlNo(i++); // 8. 並び順3

    chkSegment1.setTabControlNo(i++); // 9. セグメント1
    chkSegment2.setTabControlNo(i++); // 10. セグメント2
    chkSegment3.setTabControlNo(i++); // 11. セグメント3

    ctrlBookSelector.setTabControlNo(i++); // 12. 帳簿選択
    ctrlBookCurrencySelector.setTabControlNo(i++); // 13. 帳簿通貨選択
    
    chkBalance.setTabControlNo(i++); // 14. 残高
    chkDetail.setTabControlNo(i++); // 15. 明細

    ssDebit.setTabControlNo(i++); // 16. 借方スプレッド
    ssCredit.setTabControlNo(i++); // 17. 貸方スプレッド

    btnSearch.setTabControlNo(i++); // 18. 検索ボタン
    btnDrDrillDown.setTabControlNo(i++); // 19. 借方ドリルダウン
    btnCrDrillDown.setTabControlNo(i++); // 20. 貸方ドリルダウン
    btnAutomaticErasing.setTabControlNo(i++); // 21. 自動消込

    btnSettle.setTabControlNo(i++); // 22. 決算処理

  }
}
