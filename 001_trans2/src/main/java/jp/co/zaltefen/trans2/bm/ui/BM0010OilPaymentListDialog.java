/*
 * Lays out a dialog that lists oil payment rows under a read-mostly search header, with a
 * search/settle/cancel button bar, a multi-select result table and a read-only difference total
 * below it. initComponents creates every control and defines the table columns, keyed by BMDSC.
 * allocateComponents configures and positions those same instances, so it needs initComponents to
 * have run first or it fails on null fields. The search panel uses absolute coordinates; the body
 * and header use GridBagLayout. Only vessel, item, port, decided price, the calculation button and
 * the three header buttons get tab numbers, and the controls are public fields reachable from
 * outside the class.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.bm.define.OilPaymentCurType;
import jp.co.zaltefen.trans2.bm.model.ui.BMItemReference;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TPortReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.model.ui.TVesselReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

public class BM0010OilPaymentListDialog extends TDialog {

	public TButton btnSearch;

	public TButton btnSettle;

	public TButton btnCancel;

	public TLabelField txtCustomerCode;

	public TLabelField txtCustomerName;

	public TVesselReference ctrlVessel;

	public BMItemReference ctrlBmItem;

	public TPortReference ctrlPort;

	public TSlipDateRange ctrlSlipDateRange;

	public TLabelField txtOilKind;

	public TLabelNumericField numDecidedPrice;

	public TEnumRadioPanel<OilPaymentCurType> rdoCurrency;

	public TButton btnCalculation;

	public TTable tbl;

	public TLabelNumericField numDiff;

	/**
	 * Constants that key the table columns; initComponents adds the columns in this same
	 * declaration order, so bean is the first column.
	 */
	public enum BMDSC {

		bean,

		slipDate,

		supplyDay,

		portCode,

		portName,

		currency,

		rate,

		provisionalPrice,

		amount,

		totalAmout,

		taxAmount,

		reJpyAmount,

		reTaxAmount,

		diff
	}

	public BM0010OilPaymentListDialog(Company company, Frame parent, boolean mordal) {
		super(company, parent, mordal);
	}

	@Override
	public void initComponents() {

		btnSearch = new TImageButton(IconType.SEARCH);
		btnSettle = new TImageButton(IconType.SETTLE);
		btnCancel = new TImageButton();

		txtCustomerCode = new TLabelField();
		txtCustomerName = new TLabelField();

		ctrlVessel = new TVesselReference();

		ctrlBmItem = new BMItemReference();

		ctrlPort = new TPortReference();

		ctrlSlipDateRange = new TSlipDateRange();

		txtOilKind = new TLabelField();

		numDecidedPrice = new TLabelNumericField();

		rdoCurrency = new TEnumRadioPanel<OilPaymentCurType>(0, 5);

		btnCalculation = new TButton();

		numDiff = new TLabelNumericField();

		tbl = new TTable();
		// The bean column is added with width -1, unlike the pixel widths given to every other
		// column.
		tbl.addColumn(BMDSC.bean, "", -1);
		tbl.addColumn(BMDSC.slipDate, "CBM0112", 70, SwingConstants.CENTER);
		tbl.addColumn(BMDSC.supplyDay, "CBM0113", 70, SwingConstants.CENTER);
		tbl.addColumn(BMDSC.portCode, "CBM0114", 60);
		tbl.addColumn(BMDSC.portName, "CBM0115", 100);
		tbl.addColumn(BMDSC.currency, "CBM0116", 50, SwingConstants.CENTER);
		tbl.addColumn(BMDSC.rate, "CBM0117", 50, SwingConstants.RIGHT);
		tbl.addColumn(BMDSC.provisionalPrice, "CBM0008", 70, SwingConstants.RIGHT);
		tbl.addColumn(BMDSC.amount, "CBM0118", 100, SwingConstants.RIGHT);
		tbl.addColumn(BMDSC.totalAmout, "CBM0111", 100, SwingConstants.RIGHT);
		tbl.addColumn(BMDSC.taxAmount, "CBM0119", 100, SwingConstants.RIGHT);
		tbl.addColumn(BMDSC.reJpyAmount, "CBM0120", 100, SwingConstants.RIGHT);
		// reTaxAmount is added with width 0, while the columns around it get 100.
		tbl.addColumn(BMDSC.reTaxAmount, "CBM0121", 0, SwingConstants.RIGHT);
		tbl.addColumn(BMDSC.diff, "CBM0122", 100, SwingConstants.RIGHT);
	}

	@Override
	public void allocateComponents() {

		// The window is fixed at 1040 by 600, wider than the 800-wide search panel and table.
		this.setSize(1040, 600);

		TPanel pnlSearch = new TPanel();
		TGuiUtil.setComponentSize(pnlSearch, new Dimension(800, 140));
		// With no layout manager, each child keeps the size it already has and sits where
		// setLocation puts it. Neighbour positions are derived from getX() + getWidth(), so a
		// control's label and field sizes must be set before the next control reads its width.
		pnlSearch.setLayout(null);

		// gc is an inherited field, and a new GridBagConstraints is made for each add so no
		// setting leaks from one component into the next. pnlBody stacks the search panel in row
		// 0, the table in row 1 and the difference panel in row 2.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(10, 10, 0, 10);
		pnlBody.add(pnlSearch, gc);

		pnlHeader.setLayout(new GridBagLayout());

		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		TGuiUtil.setComponentSize(btnSearch, new Dimension(110, 25));

		// The three buttons sit in grid columns 0 to 2 with equal weight, anchored west, center
		// and east, which spreads them across the header.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 20, 0, 10);
		pnlHeader.add(btnSearch, gc);

		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		TGuiUtil.setComponentSize(btnSettle, new Dimension(110, 25));

		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.anchor = GridBagConstraints.CENTER;
		gc.insets = new Insets(0, 10, 0, 20);
		pnlHeader.add(btnSettle, gc);

		btnCancel.setLangMessageID("C01747");
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		TGuiUtil.setComponentSize(btnCancel, new Dimension(110, 25));

		gc = new GridBagConstraints();
		gc.gridx = 2;
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.anchor = GridBagConstraints.EAST;
		gc.insets = new Insets(0, 10, 0, 20);
		pnlHeader.add(btnCancel, gc);

		// xx and yy are running coordinates inside the search panel; yy moves down one control
		// height per row.
		int xx = 10;
		int yy = 0;
		txtCustomerCode.setLangMessageID("C01690");
		txtCustomerCode.setLabelSize(50);
		txtCustomerCode.setFieldSize(80);
		txtCustomerCode.setLocation(xx + 30, yy + 10);
		txtCustomerCode.setEditable(false);
		pnlSearch.add(txtCustomerCode);

		txtCustomerName.setFieldSize(200);
		txtCustomerName.setLabelSize(0);
		// The name field has no label and starts 5 pixels left of the code field's right edge, so
		// the two read as one control.
		txtCustomerName.setLocation(txtCustomerCode.getX() + txtCustomerCode.getWidth() - 5, yy + 10);
		txtCustomerName.setEditable(false);
		pnlSearch.add(txtCustomerName);

		rdoCurrency.setLangMessageID("C00371");
		rdoCurrency.addRadioButton(OilPaymentCurType.JPY, 60);
		rdoCurrency.addRadioButton(OilPaymentCurType.USD, 60);
		// The currency radio panel sits at x=440 on the top row and is disabled, so it only
		// displays a value.
		rdoCurrency.setLocation(440, yy);
		rdoCurrency.setEnabled(false);
		pnlSearch.add(rdoCurrency);

		// The first row is followed by a gap of the code field's height plus 30 pixels before the
		// vessel row.
		yy = yy + txtCustomerCode.getHeight() + 30;
		// company is the value handed to the constructor and passed up to TDialog; its code scopes
		// the vessel reference.
		ctrlVessel.setCompanyCode(company.getCode());
		ctrlVessel.setNameSize(200);
		ctrlVessel.setLocation(xx + 5, yy);
		pnlSearch.add(ctrlVessel);

		yy += ctrlVessel.getHeight();
		ctrlBmItem.btn.setLangMessageID("CBM0105");
		ctrlBmItem.setNameSize(200);
		ctrlBmItem.setLocation(xx + 5, yy);
		pnlSearch.add(ctrlBmItem);

		txtOilKind.setLangMessageID("CBM0017");
		txtOilKind.setLabelSize(50);
		txtOilKind.setFieldSize(120);
		txtOilKind.setLocation(400, yy);
		txtOilKind.setEditable(false);
		pnlSearch.add(txtOilKind);

		yy += ctrlBmItem.getHeight();
		ctrlPort.btn.setLangMessageID("C00510");
		ctrlPort.setNameSize(200);
		ctrlPort.setLocation(xx + 5, yy);
		pnlSearch.add(ctrlPort);

		numDecidedPrice.setLangMessageID("CBM0009");
		numDecidedPrice.setLabelSize(50);
		numDecidedPrice.setFieldSize(120);
		numDecidedPrice.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
		// The decided price accepts at most 6 characters and positive values only.
		numDecidedPrice.setMaxLength(6);
		numDecidedPrice.setPositiveOnly(true);
		numDecidedPrice.setLocation(400, yy);
		pnlSearch.add(numDecidedPrice);

		btnCalculation.setLangMessageID("CBM0123");
		TGuiUtil.setComponentSize(btnCalculation, new Dimension(23, 90));
		// The calculation button starts 5 pixels right of the decided price field, on the same
		// row.
		btnCalculation.setLocation(numDecidedPrice.getX() + numDecidedPrice.getWidth() + 5, yy);
		pnlSearch.add(btnCalculation);

		yy += ctrlBmItem.getHeight();
		ctrlSlipDateRange.setLocation(xx + 20, yy);
		ctrlSlipDateRange.setEditable(false);
		pnlSearch.add(ctrlSlipDateRange);

		// More than one row, including non-adjacent ranges, can be selected at once.
		tbl.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		tbl.addSpreadSheetSelectChange(btnSettle);
		tbl.setEnterToButton(true);

		gc = new GridBagConstraints();
		TGuiUtil.setComponentSize(tbl, new Dimension(800, 470));
		gc.gridx = 0;
		gc.gridy = 1;
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.insets = new Insets(10, 10, 0, 10);
		pnlBody.add(tbl, gc);

		// The difference panel has its own GridBagLayout, and the EAST anchor on numDiff pushes
		// the read-only total to the right edge.
		TPanel pnldiff = new TPanel();
		pnldiff.setLayout(new GridBagLayout());
		TGuiUtil.setComponentSize(pnldiff, new Dimension(800, 50));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		gc.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnldiff, gc);

		numDiff.setLangMessageID("C00191");
		numDiff.setLabelSize(100);
		numDiff.setFieldSize(120);
		numDiff.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.insets = new Insets(10, 10, 10, 25);
		gc.anchor = GridBagConstraints.EAST;
		numDiff.setEditable(false);
		pnldiff.add(numDiff, gc);
	}

	@Override
	public void setTabIndex() {

		// Numbering starts at 1. The read-only customer, currency, oil kind and date range
		// controls, the table and the difference field get no number.
		int ii = 1;
		ctrlVessel.setTabControlNo(ii++);
		ctrlBmItem.setTabControlNo(ii++);
		ctrlPort.setTabControlNo(ii++);
		numDecidedPrice.setTabControlNo(ii++);
		btnCalculation.setTabControlNo(ii++);
		btnSearch.setTabControlNo(ii++);
		btnSettle.setTabControlNo(ii++);
		btnCancel.setTabControlNo(ii++);
	}
}
