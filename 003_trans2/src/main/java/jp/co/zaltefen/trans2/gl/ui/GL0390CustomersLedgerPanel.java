/*
 * Builds the input screen for a customers ledger inquiry as a Swing panel on top of TMainPanel, by
 * overriding three hooks. initComponents creates every control, allocateComponents gives each one
 * a message ID, size and fixed pixel position and adds it to pnlHeader or pnlBody, and setTabIndex
 * numbers the focus order. The two later hooks call methods on the fields, so initComponents must
 * run before either of them, or they fail on null. The fields are public, so code outside this
 * class can reach each control directly.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TSettlementStageSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 得意先元帳照会パネル
 * 
 */
public class GL0390CustomersLedgerPanel extends TMainPanel {

	public TImageButton btnSearch;

	public TImageButton btnPreview;

	public TImageButton btnExcel;

	public TSlipDate dtSlipDate;

	public TTitlePanel pnlOutputKbn;

	public TCheckBox chkBsItem;

	public TCheckBox chkArItem;

	public TCheckBox chkApItem;

	public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

	public TCustomerReference ctrlCustomerReference;

	public TItemReference ctrlItemReference;

	public TTitlePanel pnlOutput;

	public TCheckBox chkOutputSummary;

	public TCheckBox chkOutputDetail;

	public TTitlePanel pnlItemLevel;

	public TRadioButton rdoItem;

	public TRadioButton rdoSubItem;

	public TSlipStateSelector ctrlSlipStateSelector;

	public TSettlementStageSelector ctrlSettlementStageSelector;

	public TTitlePanel pnlKinKbn;

	public TRadioButton rdoKeyCurBase;

	public TRadioButton rdoForeignCurBase;

	public TRadioButton rdoJpyBase;

	public TTitlePanel pnlSort;

	public TRadioButton rdoCurSort;

	public TRadioButton rdoItemSort;

	public TTitlePanel pnlSumKbn;

	public TLabelNumericField nmkbn_1;

	public TLabelNumericField nmkbn_2;

	public TLabelNumericField nmkbn_3;

	public TLabelNumericField nmkbn_4;

	public TLabel lblmonth_1;

	public TLabel lblmonth_2;

	public TLabel lblmonth_3;

	public TLabel lblmonth_4;

	/**
	 * コンポーネント初期化
	 */
	@Override
	public void initComponents() {

		// Only construction happens here; captions, sizes, shortcuts and positions are all set
		// later in allocateComponents.
		btnSearch = new TImageButton(IconType.SEARCH);
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		dtSlipDate = new TSlipDate(2);
		pnlOutputKbn = new TTitlePanel();
		chkBsItem = new TCheckBox();
		chkArItem = new TCheckBox();
		chkApItem = new TCheckBox();
		ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
		ctrlCustomerReference = new TCustomerReference();
		ctrlItemReference = new TItemReference();
		pnlOutput = new TTitlePanel();
		chkOutputSummary = new TCheckBox();
		chkOutputDetail = new TCheckBox();
		pnlItemLevel = new TTitlePanel();
		rdoItem = new TRadioButton();
		rdoSubItem = new TRadioButton();
		ctrlSlipStateSelector = new TSlipStateSelector();
		ctrlSettlementStageSelector = new TSettlementStageSelector();
		pnlKinKbn = new TTitlePanel();
		rdoKeyCurBase = new TRadioButton();
		rdoForeignCurBase = new TRadioButton();
		rdoJpyBase = new TRadioButton();
		pnlSort = new TTitlePanel();
		rdoCurSort = new TRadioButton();
		rdoItemSort = new TRadioButton();
		pnlSumKbn = new TTitlePanel();
		nmkbn_1 = new TLabelNumericField();
		nmkbn_2 = new TLabelNumericField();
		nmkbn_3 = new TLabelNumericField();
		nmkbn_4 = new TLabelNumericField();
		lblmonth_1 = new TLabel();
		lblmonth_2 = new TLabel();
		lblmonth_3 = new TLabel();
		lblmonth_4 = new TLabel();
	}

	/**
	 * コンポーネント配置
	 */
	@Override
	public void allocateComponents() {

		// 検索ボタン
		int x = 30;
		// The header buttons sit in a row at y 10, starting at x 30; each later button starts 5 px
		// after the previous one's actual width.
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		// x is read back from getWidth rather than fixed, so resizing one button shifts every
		// button to its right.
		x = x + btnSearch.getWidth() + 5;
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		x = x + btnPreview.getWidth() + 5;
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// With a null layout only the explicit setLocation and setSize calls place children. Each
		// new body row is stacked by reading back the previous control's getY() + getHeight() +
		// 10.
		pnlBody.setLayout(null);

		x = 40;
		int y = 10;

		dtSlipDate.setLabelSize(90);
		dtSlipDate.setLangMessageID("C11715");
		// The date control starts 5 px left of the x 40 column that the panels below use.
		dtSlipDate.setLocation(x - 5, y);
		pnlBody.add(dtSlipDate);

		// No setSize is called on dtSlipDate, so this step depends on the height TSlipDate gives
		// itself.
		y = dtSlipDate.getY() + dtSlipDate.getHeight() + 10;

		pnlOutputKbn.setLangMessageID("C10405");
		pnlOutputKbn.setSize(300, 50);
		pnlOutputKbn.setLocation(x, y);
		pnlBody.add(pnlOutputKbn);

		chkBsItem.setSize(80, 20);
		chkBsItem.setLangMessageID("C11725");
		// Child coordinates are relative to pnlOutputKbn, not pnlBody. The three boxes start at x
		// 20, 100 and 190 inside the 300 px wide panel.
		chkBsItem.setLocation(20, 5);
		pnlOutputKbn.add(chkBsItem);

		chkArItem.setSize(80, 20);
		chkArItem.setLangMessageID("C10198");
		chkArItem.setLocation(100, 5);
		pnlOutputKbn.add(chkArItem);

		chkApItem.setSize(80, 20);
		chkApItem.setLangMessageID("C10202");
		chkApItem.setLocation(190, 5);
		pnlOutputKbn.add(chkApItem);

		y = pnlOutputKbn.getY() + pnlOutputKbn.getHeight() + 10;

		ctrlDepartmentOrganizationUnit.setLocation(x, y);
		pnlBody.add(ctrlDepartmentOrganizationUnit);

		y = ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight() + 10;

		// Only the caption of each reference control's button is set here; the control's own size
		// drives the next y.
		ctrlCustomerReference.btn.setLangMessageID("C00408");
		ctrlCustomerReference.setLocation(x, y);
		pnlBody.add(ctrlCustomerReference);

		y = ctrlCustomerReference.getY() + ctrlCustomerReference.getHeight() + 10;

		ctrlItemReference.btn.setLangMessageID("C00077");
		ctrlItemReference.setLocation(x, y);
		pnlBody.add(ctrlItemReference);

		y = ctrlItemReference.getY() + ctrlItemReference.getHeight() + 10;

		pnlOutput.setLangMessageID("C10257");
		pnlOutput.setSize(100, 75);
		pnlOutput.setLocation(x, y);
		pnlBody.add(pnlOutput);

		chkOutputSummary.setLangMessageID("C00255");
		chkOutputSummary.setLocation(15, 5);
		chkOutputSummary.setSize(80, 20);
		pnlOutput.add(chkOutputSummary);

		chkOutputDetail.setLangMessageID("C00516");
		chkOutputDetail.setLocation(15, 30);
		chkOutputDetail.setSize(80, 20);
		pnlOutput.add(chkOutputDetail);

		// This row places four items side by side on the same y. With pnlOutput at x 40 and 100 px
		// wide, pnlItemLevel starts at 40 + 100 + 10 = 150.
		x = pnlOutput.getX() + pnlOutput.getWidth() + 10;

		pnlItemLevel.setLangMessageID("C00906");
		pnlItemLevel.setSize(100, 75);
		pnlItemLevel.setLocation(x, y);
		pnlBody.add(pnlItemLevel);

		rdoItem.setLangMessageID("C00077");
		rdoItem.setLocation(15, 5);
		rdoItem.setSize(80, 20);
		pnlItemLevel.add(rdoItem);

		rdoSubItem.setLangMessageID("C00487");
		rdoSubItem.setLocation(15, 30);
		rdoSubItem.setSize(80, 20);
		pnlItemLevel.add(rdoSubItem);

		// The ButtonGroup makes the item and sub-item choices exclusive. This method selects
		// neither, so none is checked until some other code selects one.
		ButtonGroup bg1 = new ButtonGroup();
		bg1.add(rdoItem);
		bg1.add(rdoSubItem);

		x = pnlItemLevel.getX() + pnlItemLevel.getWidth() + 10;

		ctrlSlipStateSelector.setLocation(x, y);
		pnlBody.add(ctrlSlipStateSelector);

		// The settlement selector's x follows the slip state selector's own width, which this
		// class never sets.
		x = ctrlSlipStateSelector.getX() + ctrlSlipStateSelector.getWidth() + 10;

		ctrlSettlementStageSelector.setLocation(x, y);
		pnlBody.add(ctrlSettlementStageSelector);

		// The next row starts 10 px below pnlOutput's bottom, which is y + 75 + 10. The heights of
		// pnlItemLevel and the two selectors in the same row play no part in that step.
		y = pnlOutput.getY() + pnlOutput.getHeight() + 10;
		// x goes back to the left column for the third row.
		x = 40;

		pnlKinKbn.setLangMessageID("C11719");
		pnlKinKbn.setSize(170, 95);
		pnlKinKbn.setLocation(x, y);
		pnlBody.add(pnlKinKbn);

		rdoKeyCurBase.setLangMessageID("C11716");
		rdoKeyCurBase.setLocation(15, 5);
		rdoKeyCurBase.setSize(140, 20);
		pnlKinKbn.add(rdoKeyCurBase);

		rdoForeignCurBase.setLangMessageID("C11717");
		rdoForeignCurBase.setLocation(15, 25);
		rdoForeignCurBase.setSize(110, 20);
		pnlKinKbn.add(rdoForeignCurBase);

		rdoJpyBase.setLangMessageID("C11718");
		rdoJpyBase.setLocation(15, 45);
		rdoJpyBase.setSize(110, 20);
		pnlKinKbn.add(rdoJpyBase);

		// The three currency-basis radio buttons form one exclusive group, again with none
		// selected here.
		ButtonGroup bg2 = new ButtonGroup();
		bg2.add(rdoKeyCurBase);
		bg2.add(rdoForeignCurBase);
		bg2.add(rdoJpyBase);

		// pnlKinKbn is 170 px wide at x 40, so pnlSort starts at 40 + 170 + 10 = 220.
		x = pnlKinKbn.getX() + pnlKinKbn.getWidth() + 10;

		pnlSort.setLangMessageID("C10016");
		pnlSort.setLocation(x, y);
		pnlSort.setSize(90, 75);
		pnlBody.add(pnlSort);

		rdoCurSort.setLangMessageID("C00371");
		rdoCurSort.setLocation(15, 5);
		rdoCurSort.setSize(50, 20);
		pnlSort.add(rdoCurSort);

		rdoItemSort.setLangMessageID("C00077");
		rdoItemSort.setSize(50, 20);
		rdoItemSort.setLocation(15, 30);
		pnlSort.add(rdoItemSort);

		ButtonGroup bg3 = new ButtonGroup();
		bg3.add(rdoCurSort);
		bg3.add(rdoItemSort);

		// pnlSort is 90 px wide, so pnlSumKbn starts at 220 + 90 + 10 = 320.
		x = pnlSort.getX() + pnlSort.getWidth() + 10;

		pnlSumKbn.setLangMessageID("C11726");
		pnlSumKbn.setLocation(x, y);
		pnlSumKbn.setSize(120, 120);
		pnlBody.add(pnlSumKbn);

		// There are four numeric fields labelled 1 to 4, each 23 px below the one before (y 5, 28,
		// 51, 74). Each accepts at most 2 characters and only positive values. A label with the
		// same message ID sits to the right of each field at x 85 on the same y.
		nmkbn_1.setLabelText("1");
		nmkbn_1.setFieldSize(50);
		nmkbn_1.setLabelSize(10);
		nmkbn_1.setLocation(15, 5);
		nmkbn_1.setMaxLength(2);
		nmkbn_1.setPositiveOnly(true);
		pnlSumKbn.add(nmkbn_1);

		lblmonth_1.setLangMessageID("C11727");
		lblmonth_1.setSize(50, 20);
		lblmonth_1.setLocation(85, 5);
		pnlSumKbn.add(lblmonth_1);

		nmkbn_2.setLabelText("2");
		nmkbn_2.setFieldSize(50);
		nmkbn_2.setLabelSize(10);
		nmkbn_2.setLocation(15, 28);
		nmkbn_2.setMaxLength(2);
		nmkbn_2.setPositiveOnly(true);
		pnlSumKbn.add(nmkbn_2);

		lblmonth_2.setLangMessageID("C11727");
		lblmonth_2.setSize(50, 20);
		lblmonth_2.setLocation(85, 28);
		pnlSumKbn.add(lblmonth_2);

		nmkbn_3.setLabelText("3");
		nmkbn_3.setFieldSize(50);
		nmkbn_3.setLabelSize(10);
		nmkbn_3.setLocation(15, 51);
		nmkbn_3.setMaxLength(2);
		nmkbn_3.setPositiveOnly(true);
		pnlSumKbn.add(nmkbn_3);

		lblmonth_3.setLangMessageID("C11727");
		lblmonth_3.setSize(50, 20);
		lblmonth_3.setLocation(85, 51);
		pnlSumKbn.add(lblmonth_3);

		nmkbn_4.setLabelText("4");
		nmkbn_4.setFieldSize(50);
		nmkbn_4.setLabelSize(10);
		nmkbn_4.setLocation(15, 74);
		nmkbn_4.setMaxLength(2);
		nmkbn_4.setPositiveOnly(true);
		pnlSumKbn.add(nmkbn_4);

		lblmonth_4.setLangMessageID("C11727");
		lblmonth_4.setSize(50, 20);
		lblmonth_4.setLocation(85, 74);
		pnlSumKbn.add(lblmonth_4);
	}

	/**
	 * タブオーダー設定
	 */
	@Override
	public void setTabIndex() {
		// Tab numbers start at 1 and rise by one per control. Each radio button and check box gets
		// its own number, even inside a group.
		int i = 1;

		// The body controls are numbered roughly top to bottom and left to right, in the order
		// allocateComponents places them.
		dtSlipDate.setTabControlNo(i++);
		chkBsItem.setTabControlNo(i++);
		chkArItem.setTabControlNo(i++);
		chkApItem.setTabControlNo(i++);
		ctrlDepartmentOrganizationUnit.setTabControlNo(i++);
		ctrlCustomerReference.setTabControlNo(i++);
		ctrlItemReference.setTabControlNo(i++);
		chkOutputSummary.setTabControlNo(i++);
		chkOutputDetail.setTabControlNo(i++);
		rdoItem.setTabControlNo(i++);
		rdoSubItem.setTabControlNo(i++);
		ctrlSlipStateSelector.setTabControlNo(i++);
		ctrlSettlementStageSelector.setTabControlNo(i++);
		rdoKeyCurBase.setTabControlNo(i++);
		rdoForeignCurBase.setTabControlNo(i++);
		rdoJpyBase.setTabControlNo(i++);
		rdoCurSort.setTabControlNo(i++);
		rdoItemSort.setTabControlNo(i++);
		// The four numeric fields take consecutive numbers, so Tab moves down them in order 1 to
		// 4.
		nmkbn_1.setTabControlNo(i++);
		nmkbn_2.setTabControlNo(i++);
		nmkbn_3.setTabControlNo(i++);
		nmkbn_4.setTabControlNo(i++);

		// The header buttons are numbered last, so Tab reaches Search, Preview and Excel only
		// after every body input.
		btnSearch.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}

}
