/*
 * Runs the fixed-asset acquisition screen: a search panel lists assets as table rows, and an edit
 * dialog registers a new asset, modifies the selected one, copies it into a new one, or deletes
 * it. The new, edit and copy buttons each build a fresh dialog, wire its listeners through
 * initializeDialog, size it, and fill it through initializeEditPanel, which also records the Mode
 * that later handlers read. Field verifiers and callbacks keep the amount, the reduction value and
 * the per-book estimated life rows in step through changeMainCost and changeReduceCost. On
 * execute, isInputRightWhenExecute gates the save, getParamater turns the dialog into an Fa with
 * one FaBook and one FaTradeDtl per book row, and the result goes to FaManager through request.
 * After a save or delete the dialog is hidden and the search is run again so the table shows the
 * new state.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.fixedasset.FixedToriKomiInformationDto;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBaseDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.depr.DeprAssetDeclaration;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindBookMst;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMst;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr1Mst;
import jp.co.zaltefen.trans2.fa.model.ui.TFaEstimatedLifeUnitScData;
import jp.co.zaltefen.trans2.fa.model.util.AssetDivision;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

public class FA0011AcquisitionPanelCtrl extends FACtrl {

	/**
	 * Marker written into the hidden delOnly column by getConvertedToVectorData and compared in
	 * initializeEditPanel, where a match locks every input of the edit dialog.
	 */
	protected static final String DEL = "DEL";

	/**
	 * Created once in the constructor and reused for the controller's lifetime, unlike dialog,
	 * which is replaced on every new, edit or copy click.
	 */
	protected FA0011AcquisitionPanel panel;

	/**
	 * Reassigned by btnNew_Click, btnEdit_Click and btnCopy_Click, so every dialog handler in this
	 * class works on the most recently opened dialog.
	 */
	protected FA0011AcquisitionDialog dialog;

	/**
	 * Asset kind book settings captured when a record is opened in MODIFY mode. NEW and COPY leave
	 * it null because initializeEditPanel resets it first, and a null or empty list makes
	 * isInputRightWhenExecute skip its book comparison.
	 */
	protected List<FaAssetKindBookMst> assetKindBookList;

	/**
	 * NEW and COPY both save through entryNewFa and let the user enter the asset number; MODIFY
	 * saves through modifyFa, locks the asset number and type, and is the only mode with Delete
	 * enabled.
	 */
	protected enum Mode {
		NEW,
		MODIFY,
		COPY
	}

	/**
	 * Read once when the class loads. When on, btnEdit_Click refuses any asset whose STATUS_KBN is
	 * 1 and whose current trade has TRANSACT_KBN 0.
	 */
	protected static boolean isNotModifyAcquisition = ClientConfig.isFlagOn("trans.FA0010.use.notmodify.yearbefore");

	/**
	 * When on, picking a department in either the management department field or the depreciation
	 * department field copies it into the other one if that one is still empty.
	 */
	protected static boolean isDepartmentInitCopy = ClientConfig.isFlagOn("trans.FA0010.use.dep.initial.copy");

	/**
	 * Set by initializeEditPanel before any field is filled; rdoAsset_Click and rdoSubAsset_Click
	 * do their renumbering work only in NEW or COPY, and btnExecute_Click picks the FaManager call
	 * from it.
	 */
	protected Mode mode;

	/**
	 * Builds the panel through the overridable getPanel factory, passing itself as controller,
	 * then resets the search side; any failure disables Edit and Copy and reports through
	 * errorHandler.
	 */
	public FA0011AcquisitionPanelCtrl() {
		try {
			this.panel = getPanel(this);

			initializeMainPanel();

		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e);
		}
	}

	/**
	 * Leaves Edit and Copy disabled until a search returns rows and clears the acquisition date
	 * range. The spreadsheet columns are re-initialized only when the separate depreciation date
	 * setting is off; labels and widths are paired by index, so both arrays must keep the same
	 * length, fourteen entries each here.
	 */
	public void initializeMainPanel() {
		try {
			setMainButtonEnabled(false);

			panel.dtBeginAcqDate.setValue(null);
			panel.dtEndAcqDate.setValue(null);

			if (!faConfig.isDeprDate()) {
				final String[] columnLabelMessageIDs = new String[] { getWord("C01105"),
						getWord("C00927"),
						getWord("C01138"),
						getWord("C11925"),
						getWord("C00654"),
						getWord("C01881"),
						getWord("C03991"),
						getWord("C10676"),
						getWord("C02829"),
						getWord("C03976"),
						"",
						"",
						"STATUS",
						"",
				};
				final int[] columnWidths = new int[] { 8,
						18,
						6,
						-1,
						8,
						10,
						8,
						10,
						5,
						-1,
						-1,
						-1,
						6,
						-1 };

				panel.ssAsset.initSpreadSheet(columnLabelMessageIDs, columnWidths);
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}
	/**
	 * Opens the dialog for a brand-new asset seeded by getInitialFaValue. The dialog is centred
	 * and then moved to the top-left corner, so the second placement is the one that counts.
	 */
	public void btnNew_Click() {

		try{
			dialog = getDialog(panel.getParentFrame());
			initializeDialog();

			resizeDialog();

			Fa bean = getInitialFaValue();

			initializeEditPanel(bean,Mode.NEW);

			dialog.setLocationRelativeTo(null);
			dialog.setLocation(0,0);

			dialog.setVisible(true);

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Validates the panel criteria, then clears the table and disables Edit and Copy before
	 * querying, so an empty result or an exception leaves an empty table with the buttons off.
	 * Only when rows come back does it select the first row and enable the buttons.
	 */
	public void btnSearch_Click() {

		try {

			boolean isRight = isInputRightWhenSearch();

			if(!isRight){
				return;
			}
			setMainButtonEnabled(false);

			// Clearing first means no stale rows remain if getFa throws or returns nothing.
			setDataList(new Vector<Vector>());

			FaSearchConditon condition = getSearchCondition();

			List<Fa> list = getFa(condition);

			if (list == null  || list.size() == 0) {
				super.showMessage(panel, "I00022");
				return;
			}

			setDataList(getConvertedToVectorData(list));

			// Selecting row 0 gives getSelectedFa a current row to read when Edit or Copy is
			// pressed next.
			panel.ssAsset.setRowSelection(0, 0);
			panel.ssAsset.setCurrentCell(0, 0);

			setMainButtonEnabled(true);

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Reloads the selected row's asset with the check flag on, rather than using table contents,
	 * so the dialog shows the stored state.
	 */
	public void btnEdit_Click() {

		try {
			Fa fa = getSelectedFa(true);

			if(fa == null){
				showMessage(panel,"I00144");
				return;
			}
			// Raised as a TException so errorHandler reports it; the dialog has not been created
			// yet, so nothing is left open.
			if (isNotModifyAcquisition && 1 == fa.getBase().getSTATUS_KBN() && fa.getCurrentTradeFromAll().getTRANSACT_KBN() == 0) {
				throw new TException("I00603");
			}

			dialog = getDialog(panel.getParentFrame());
			initializeDialog();

			resizeDialog();

			initializeEditPanel(fa,Mode.MODIFY);

			dialog.setLocationRelativeTo(null);

			dialog.setVisible(true);

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Same flow as btnEdit_Click, but the asset is loaded without the check flag, the
	 * isNotModifyAcquisition guard is not applied, and the loaded data seeds a new asset.
	 */
	public void btnCopy_Click() {
		try {
			Fa fa = getSelectedFa(false);

			if(fa == null){
				showMessage(panel,"I00144");
				return;
			}

			dialog = getDialog(panel.getParentFrame());
			initializeDialog();

			resizeDialog();

			initializeEditPanel(fa,Mode.COPY);

			dialog.setLocationRelativeTo(null);

			dialog.setVisible(true);

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * NEW defaults the status to 1, which the table shows as "Contract"; edit and copy take the
	 * stored STATUS_KBN. Protected so a subclass can change the default.
	 */
	protected void initializeStatusField(Fa bean, Mode edit) throws TException {

		if (edit == Mode.NEW) {
			dialog.statusField.setSelected(1);
		} else {
			dialog.statusField.setSelected(bean.getBase().getSTATUS_KBN());
		}

	}

	/**
	 * Fills the dialog for the given mode and records it in the mode field. Common setup comes
	 * first: Delete only for MODIFY, field visibility from faControll flags, lookup validity
	 * dates, zero amounts and the status. NEW then only sets the asset type and new/used division
	 * from the bean; MODIFY and COPY load every field from the bean's base and current trades, and
	 * MODIFY may lock the whole dialog when the row carries the DEL flag.
	 */
	protected void initializeEditPanel(Fa bean,Mode edit)throws TException{

		// Cleared on every open so a book list captured by an earlier MODIFY session never leaks
		// into a later NEW or COPY check.
		assetKindBookList = null;

		// Must be set before rdoAsset_Click or rdoSubAsset_Click run below, because both only act
		// when the mode is NEW or COPY.
		mode = edit;


		if(edit==Mode.MODIFY){
			dialog.btnDelete.setEnabled(true);
		}else{
			dialog.btnDelete.setEnabled(false);
		}

		dialog.assetNoField.getController().setOnlyAsset(true);

		dialog.statusField.setVisible(faConfig.isUseSimulation());

		dialog.consDetField.getConstructionField().setVisible(faControll.isConsUse());
		dialog.consDetField.getDetailField().setVisible(faControll.isDetUse());
		dialog.ctrlAssetGrp.setVisible(faControll.isAssetGroupUse());
		dialog.ctrlManagement1.setVisible(faControll.isKnrKbn1Use());
		dialog.ctrlManagement2.setVisible(faControll.isKnrKbn2Use());
		dialog.ctrlManagement3.setVisible(faControll.isKnrKbn3Use());

		// Each lookup filters its master data by the FA current date, so codes not valid on that
		// date cannot be chosen.
		dialog.ctrlAssetKind.getSearchCondition().setTermBasisDate(getFaCurrentDate());
		dialog.consDetField.getConstructionField().getSearchCondition().setTermBasisDate(getFaCurrentDate());
		dialog.consDetField.getDetailField().getSearchCondition().setTermBasisDate(getFaCurrentDate());
		dialog.ctrlAssetGrp.getSearchCondition().setTermBasisDate(getFaCurrentDate());
		dialog.ctrlManagement1.getSearchCondition().setTermBasisDate(getFaCurrentDate());
		dialog.ctrlManagement2.getSearchCondition().setTermBasisDate(getFaCurrentDate());
		dialog.ctrlManagement3.getSearchCondition().setTermBasisDate(getFaCurrentDate());
		dialog.ctrlCustomer.getSearchCondition().setValidTerm(getFaCurrentDate());
		dialog.ctrlManDept.getSearchCondition().setValidTerm(getFaCurrentDate());
		dialog.deprDepfield.depField.getSearchCondition().setValidTerm(getFaCurrentDate());
		dialog.ctrlBrief.getSearchCondition().setValidTerm(getFaCurrentDate());
		dialog.ctrlReport.getSearchCondition().setValidTerm(getFaCurrentDate());
		dialog.amountUnit.getTaxField().getSearchCondition().setValidTerm(getFaCurrentDate());

		dialog.dtDeprDate.setVisible(faConfig.isDeprDate());

		// Amount and tax amount start at zero; the MODIFY and COPY branch overwrites them from the
		// stored trade.
		dialog.amountUnit.getKinField().setNumberValue(BigDecimal.ZERO);
		dialog.amountUnit.getTaxKinField().setNumberValue(BigDecimal.ZERO);

		initializeStatusField(bean, edit);

		FaBaseDtl base = bean.getBase();
		boolean isDelOnly = false;

		if (edit == Mode.NEW) {
			dialog.setTitle(getWord("C01698"));

			dialog.assetNoField.setEditableAuto();

			dialog.assetTypeSelectField.setEnabled(true);
			// The radio selection is set first and the matching click handler is then called
			// directly, because setting the selection here does not run the handler's numbering
			// rules.
			dialog.assetTypeSelectField.setSelected(base.getASSET_KBN());
			if(AssetDivision.BODY.value == base.getASSET_KBN()){
				rdoAsset_Click();
			}else{
				rdoSubAsset_Click();
			}
			dialog.cboNewUsedKbn.setSelectedUsedKbn(base.getUSE_KBN());

		} else {

			dialog.assetTypeSelectField.setSelected(base.getASSET_KBN());

			// Two trades feed the dialog: the current trade across all books supplies kind,
			// customer, quantity, department and report code, while the current trade of the
			// current book, looked up with argument 1, supplies the tax fields. An empty
			// FaTradeDtl stands in when that second one is missing so the tax getters below still
			// have an object.
			FaTradeDtl currentTradeFromAll = bean.getCurrentTradeFromAll();
			FaTradeDtl currentTradeFromZei = bean.getCurrentBook().getCurrentTrade(1);
			if(currentTradeFromZei == null){
				currentTradeFromZei = new FaTradeDtl();
			}

			if (edit == Mode.MODIFY) {
				dialog.setTitle(getWord("C00977"));

				dialog.assetTypeSelectField.setEnabled(false);

				dialog.assetNoField.setEditable(false);
				dialog.assetNoField.setAssetNo(base.getASSET_NO());
				dialog.assetNoField.setAssetSubNo(base.getASSET_SUB_NO());
				// Reads the hidden delOnly column of the currently selected table row, the same
				// row getSelectedFa used to load the bean.
				TableDataModel modelDetails = panel.ssAsset.getDataSource();
				int currentRow = panel.ssAsset.getCurrentRow();
				final String delOnly = Util.avoidNull(modelDetails
						.getTableDataItem(currentRow, FA0011AcquisitionPanel.SC.delOnly.ordinal()));
				isDelOnly = DEL.equals(delOnly);
			}

			if (edit == Mode.COPY) {

				dialog.setTitle(getWord("C01738"));

				dialog.assetNoField.setEditableAuto();
				dialog.assetTypeSelectField.setSelected(base.getASSET_KBN());

				if(AssetDivision.BODY.value == base.getASSET_KBN()){
					rdoAsset_Click();
				}else{
					rdoSubAsset_Click();
				}
			}

			// The asset kind is set and then ctrlAssetKind_Verify runs before the stored fields
			// are filled, so labels, tax defaults and editability come from the kind, while the
			// values loaded afterwards overwrite the defaults it wrote, such as the tax code and
			// department.
			dialog.ctrlAssetKind.setCode(currentTradeFromAll.getASSETKIND_CODE());
			dialog.ctrlAssetKind.refleshEntity();
			ctrlAssetKind_Verify();
			// Only MODIFY keeps the kind's original book list as the baseline for the fiscal-year
			// comparison in isInputRightWhenExecute.
			if (edit == Mode.MODIFY) {
				FaAssetKindMst assetKind = dialog.ctrlAssetKind.getEntity();
				if (assetKind != null) {
					assetKindBookList = assetKind.getAssetKindBookList();
				}
			}
			dialog.ctrlAssetName.setValue(base.getASSET_NAME());

			dialog.ctrlItem1.setValue(base.getITEM_1());
			dialog.ctrlItem2.setValue(base.getITEM_2());
			dialog.ctrlItem3.setValue(base.getITEM_3());
			dialog.ctrlItem4.setValue(base.getITEM_4());

			dialog.consDetField.setConstructionEntity(base.getCons());
			dialog.consDetField.setDetailEntity(base.getDet());

			dialog.ctrlAssetGrp.setEntity(base.getAssetGroup());

			dialog.ctrlManagement1.setEntity(base.getKnr1());

			dialog.ctrlManagement2.setEntity(base.getKnr2());

			dialog.ctrlManagement3.setEntity(base.getKnr3());

			dialog.dtAcqDate.setValue(base.getSYUTOKU_DATE());

			dialog.dtDeprDate.setValue(base.getDEPR_DATE());

			dialog.ctrlCustomer.setCode(currentTradeFromAll.getBUY_TRI_CODE());
			dialog.ctrlCustomer.refleshEntity();
			dialog.ctrlCustomer.setEntity(dialog.ctrlCustomer.getEntity());

			// The amount shown is the book's current cost, plus the stored tax amount when the tax
			// is inclusive, plus the reduction cost when ASSYUKU_METHOD is 1. For example cost
			// 1,000,000 with inclusive tax 100,000 gives 1,100,000 here, and a method-1 reduction
			// of 200,000 then raises it to 1,300,000.
			if (TaxCalcType.IN.value == currentTradeFromZei.getSYUTOKU_ZEI_KBN()) {
				dialog.amountUnit.getKinField().setNumberValue((bean.getCurrentBook().getCurrentCost()).add(DecimalUtil.avoidNull(currentTradeFromZei.getSYUTOKU_ZEI_KIN())));
			} else {
				dialog.amountUnit.getKinField().setNumberValue(bean.getCurrentBook().getCurrentCost());
			}
			// getParamater subtracts a method-1 reduction from the stored cost, so it is added
			// back to show the amount as it was entered.
			if (currentTradeFromAll.getASSYUKU_METHOD() == 1) {
				dialog.amountUnit.getKinField().setNumberValue(dialog.amountUnit.getKinField().getBigDecimalValue().add(bean.getCurrentBook().getCurrentAssyukuCost()));
			}

			// When the stored tax code resolves to no entity, or to one with a null or zero rate,
			// the tax amount field becomes read-only.
			dialog.amountUnit.getTaxField().setCode(currentTradeFromZei.getSYUTOKU_ZEI_CODE());
			dialog.amountUnit.getTaxField().refleshEntity();
			ConsumptionTax tax = dialog.amountUnit.getTaxField().getEntity();
			if (tax == null || DecimalUtil.isNullOrZero(tax.getRate())) {
				dialog.amountUnit.getTaxKinField().setEditable(false);
			}

			// The tax division is set before the tax amount so the stored amount is what remains
			// in the field.
			dialog.amountUnit.setZeiKbn(TaxCalcType.get(currentTradeFromZei.getSYUTOKU_ZEI_KBN()));

			dialog.amountUnit.getTaxKinField().setNumberValue(currentTradeFromZei.getSYUTOKU_ZEI_KIN());
			
			dialog.ctrlNumber.setNumberValue(currentTradeFromAll.getQUANTITY());

			dialog.cboNewUsedKbn.setSelectedUsedKbn(base.getUSE_KBN());
			// The kind's books are applied to the estimated life grid first and the bean's
			// per-book data second, so stored values replace the kind defaults.
			dialog.estimatedLifeField.setAssetKindBook(dialog.ctrlAssetKind.getEntity(), true);

			dialog.estimatedLifeField.setData(bean, true);

			dialog.ctrlManDept.setCode(currentTradeFromAll.getDEP_CODE());
			dialog.ctrlManDept.refleshEntity();

			dialog.deprDepfield.setTradeSubDtlList(currentTradeFromAll.getTradeSubDtlList());

			// The report field follows the kind's SINKOKUKBN: 0 locks it, any other value makes it
			// editable and loads the stored city code.
			if (dialog.ctrlAssetKind.getEntity().getSINKOKUKBN() == 0) {
				dialog.ctrlReport.setEditable(false);
			} else {
				dialog.ctrlReport.setEditable(true);
				dialog.ctrlReport.setCode(currentTradeFromAll.getCITY_CODE());
				dialog.ctrlReport.refleshEntity();
				dialog.ctrlReport.setEntity(dialog.ctrlReport.getEntity());
			}
			
			// The brief comes from the current book's trade looked up with argument 1, falling
			// back to that book's current trade when none is found.
			FaTradeDtl trade = bean.getCurrentBook().getCurrentTrade(1);
			if (trade == null) {
				trade = bean.getCurrentBook().getCurrentTrade();
			}
			dialog.ctrlBrief.setCode(trade.getTEK_CODE());
			dialog.ctrlBrief.setNames(trade.getTEK());

			// The reduction value is shown only when the asset has an assyuku book.
			if (bean.getAssyukuBook() != null) {
				dialog.reduceValue.setNumberValue(bean.getAssyukuBook().getCurrentAssyukuCost());
			}
			
			// Rows flagged for deletion only: lock every input field
			if (isDelOnly) {
				dialog.btnExecute.setEnabled(false);
				dialog.btnOwnerLink.setEnabled(false);
				dialog.statusField.setEnabled(false);
				dialog.ctrlAssetKind.setEditable(false);
				dialog.ctrlAssetName.setEditable(false);
				dialog.ctrlItem1.setEditable(false);
				dialog.ctrlItem2.setEditable(false);
				dialog.ctrlItem3.setEditable(false);
				dialog.ctrlItem4.setEditable(false);
				dialog.consDetField.setEditable(false);
				dialog.ctrlAssetGrp.setEditable(false);
				dialog.ctrlManagement1.setEditable(false);
				dialog.ctrlManagement2.setEditable(false);
				dialog.ctrlManagement3.setEditable(false);
				dialog.dtAcqDate.setEditable(false);
				dialog.dtDeprDate.setEditable(false);
				dialog.ctrlCustomer.setEditable(false);
				dialog.amountUnit.getKinField().setEditable(false);
				dialog.amountUnit.getTaxField().setEditable(false);
				dialog.amountUnit.getTaxKinField().setEditable(false);
				dialog.amountUnit.getTaxSelectField().setEditable(false);
				dialog.reduceValue.setEditable(false);
				dialog.ctrlNumber.setEditable(false);
				dialog.cboNewUsedKbn.getComboBox().setEnabled(false);
				dialog.estimatedLifeField.ss.setEnabled(false);
				dialog.ctrlManDept.setEditable(false);
				dialog.deprDepfield.depField.setEditable(false);
				dialog.deprDepfield.numPercent.setEditable(false);
				dialog.deprDepfield.btnDelete.setEnabled(false);
				dialog.deprDepfield.btnExecute.setEnabled(false);
				dialog.ctrlReport.setEditable(false);
				dialog.ctrlBrief.setEditable(false);
				dialog.ctrlBrief.name.setEditable(false);
			}
		}
	}

	/**
	 * The date check applies only when both dates are given and Util.isSmallerThenByYMD(begin,
	 * end) is false; an empty side skips it. The asset number range must also be ordered, and each
	 * failure puts focus on the begin field of the failing pair.
	 */
	protected boolean isInputRightWhenSearch() {
		if(panel.dtBeginAcqDate.getValue() != null && panel.dtEndAcqDate.getValue() != null && !Util.isSmallerThenByYMD(panel.dtBeginAcqDate.getValue(), panel.dtEndAcqDate.getValue())){
			showMessage(panel, "W00035", "C01138");
			panel.dtBeginAcqDate.requestTextFocus();
			return false;
		}
		if (!panel.assetNoRangeField.isBeginValueSmallerThanEndValue()) {
			showMessage(panel, "I00182", "C01105", "C01105");
			panel.assetNoRangeField.getBeginField().assetNoField.requestTextFocus();
			return false;
		}
		return true;
	}

    /**
     * In NEW or COPY, switches the number field to automatic editability, disables its lookup
     * button, clears it, and sets verification from the two automatic numbering flags in
     * faControll; in MODIFY it does nothing.
     */
    public void rdoAsset_Click(){

    	if(Mode.NEW == mode || Mode.COPY == mode){
	        dialog.assetNoField.setEditableAuto();

	        dialog.assetNoField.button.setEnabled(false);

	        dialog.assetNoField.clear();

	        dialog.assetNoField.getController().setVerifyTrueAsset(faControll.isTrueAssetNoAuto());
	        dialog.assetNoField.getController().setVerifySubAsset(faControll.isAssetNoAuto());
    	}
    }

    /**
     * In NEW or COPY, enables the lookup button and the main number field and clears the numbers.
     * Verification of the main asset number is switched on in every mode, MODIFY included.
     */
    public void rdoSubAsset_Click(){

	   	if(Mode.NEW == mode || Mode.COPY == mode){

	        dialog.assetNoField.button.setEnabled(true);

	        dialog.assetNoField.assetNoField.setEditable(true);
	        dialog.assetNoField.clear();
	   	}

        dialog.assetNoField.getController().setVerifyTrueAsset(true);
    }

    /**
     * Requires a brief, reloads the asset by its numbers including deleted trades, and chooses
     * between two server calls. When the key or functional book reports created slips, it asks
     * with Q00060, stores the brief on the current trade and calls deleteFa; otherwise it asks
     * with Q00061 and calls truncateFa. Any exception is reported and the dialog is hidden.
     */
    public void btnDelete_Click() {

    	try {
    	    boolean isInputCorrect = isInputRightWhenDelete();
    	    if (!isInputCorrect) {
    	        return;
    	    }

	        Fa fa = getFaIncludeDelTrade(getLoginUserCompanyCode(), dialog.assetNoField.getAssetNo(),
	            dialog.assetNoField.getAssetSubNo());

        	if (fa == null) {
            	showMessage(dialog, "I00144");
            	return;
        	}
        	boolean isUpdate = hasCreatedSlips(fa);
        	if (isUpdate) {
        	    boolean isGo = showConfirmMessage(dialog, FocusButton.NO, "Q00060");
        	    if (!isGo) {
        	        return;
        	    }
                // The brief is written only on the deleteFa path; truncateFa receives the asset as
                // loaded.
                fa.getCurrentTradeFromAll().setTEK_CODE(dialog.ctrlBrief.getCode());
                fa.getCurrentTradeFromAll().setTEK(dialog.ctrlBrief.getNames());
                request(FaManager.class, "deleteFa", fa);
        	} else {
        	    boolean isGo = showConfirmMessage(dialog, FocusButton.NO, "Q00061");
        	    if (!isGo) {
        	        return;
        	    }
	            request(FaManager.class, "truncateFa", fa);
        	}
        	showMessage(dialog.getParentFrame(), "I00013");

        	// The dialog is hidden before the search reruns; if the panel criteria now fail
        	// validation, the table keeps its previous rows.
        	btnReturn_Click();
        	btnSearch_Click();

    	} catch (Exception ex) {
    	    errorHandler(dialog, ex);
    	    dialog.setVisible(false);
    	}
    }

    /**
     * True when either the key-currency or the functional-currency book reports created slips; a
     * missing book counts as having none.
     */
    protected boolean hasCreatedSlips(Fa fa) {
        FaBook keyBook = fa.getFaBookByAccountDivision(CurrencyType.KEY);
        FaBook functionalBook = fa.getFaBookByAccountDivision(CurrencyType.FUNCTIONAL);
        boolean keyFlg = keyBook == null ? false : keyBook.hasCreatedSlips();
        boolean functionalFlg = functionalBook == null ? false : functionalBook.hasCreatedSlips();
        if (keyFlg || functionalFlg) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Validates, asks for confirmation, builds the Fa with getParamater and sends it to entryNewFa
     * for NEW or COPY, or modifyFa for MODIFY; exactly one of the two runs since mode holds one of
     * the three values.
     */
    public void btnExecute_Click() {
    	try{
    		boolean isInputCorrect = isInputRightWhenExecute();
        	if(!isInputCorrect){
        		return;
        	}

        	boolean isGo = showConfirmMessage(dialog, "Q00011");
			if (!isGo) {
				return;
			}

        	Fa fa = getParamater();

	    	if(Mode.NEW == mode || Mode.COPY == mode){

	    	    request(FaManager.class, "entryNewFa", fa);
	    	}

	    	if(Mode.MODIFY == mode){
	    	    request(FaManager.class, "modifyFa", fa);
	    	}

        	showMessage(dialog.getParentFrame(), "I00013");

        	btnReturn_Click();
        	btnSearch_Click();

    	} catch (Exception ex) {
    	    errorHandler(dialog, ex);
    	    dialog.setVisible(false);
    	}
    }

    /**
     * Only hides the dialog; the instance stays in the dialog field until the next new, edit or
     * copy click replaces it.
     */
    public void btnReturn_Click() {
    	dialog.setVisible(false);
    }

    /**
     * Applies the selected asset kind to the dialog. With no kind, the item labels fall back to
     * default words, the tax field and life books are reset, and quantity and report are cleared
     * and locked. With a kind, labels, tax settings from its account item, fixed department, life
     * books, quantity editability and report editability all follow the kind. Any exception hides
     * the dialog.
     */
    public void ctrlAssetKind_Verify(){

        try{
        	FaAssetKindMst assetKind = dialog.ctrlAssetKind.getEntity();

        	if (assetKind == null) {
            	dialog.ctrlItem1.getLabel().setText(getWord("C03980"));
            	dialog.ctrlItem2.getLabel().setText(getWord("C03981"));
            	dialog.ctrlItem3.getLabel().setText(getWord("C03982"));
            	dialog.ctrlItem4.getLabel().setText(getWord("C03983"));

            	dialog.amountUnit.initTaxfield();
            	
            	dialog.estimatedLifeField.setAssetKindBook(null, true);

            	dialog.ctrlNumber.setValue("");
            	dialog.ctrlNumber.setEditable(false);
            	dialog.ctrlNoUnit.setText(getWord("C00360"));
            	dialog.ctrlReport.clear();
            	dialog.ctrlReport.setEditable(false);
        	} else {

	        	dialog.ctrlItem1.getLabel().setText(assetKind.getITEM1_NAME());
	        	dialog.ctrlItem2.getLabel().setText(assetKind.getITEM2_NAME());
	        	dialog.ctrlItem3.getLabel().setText(assetKind.getITEM3_NAME());
	        	dialog.ctrlItem4.getLabel().setText(assetKind.getITEM4_NAME());

	            // The account item comes from the kind's three KOS codes; its preferred item
	            // decides the tax settings applied next.
	            Item item = getItem(getLoginUserCompanyCode(), assetKind.getKOS_KMK_CODE(), assetKind.getKOS_HKM_CODE(), assetKind.getKOS_UKM_CODE());

	            dialog.amountUnit.setTaxByKmk(item.getPreferedItem());

	            // The item's tax code is written only when the tax field is editable after
	            // setTaxByKmk has run.
	            if (dialog.amountUnit.getTaxField().isEditable()) {
	                dialog.amountUnit.setTaxCode(item.getPreferedItem().getConsumptionTax().getCode());
	            }
	            dialog.amountUnit.clearTaxField();

	            if (!Util.isNullOrEmpty(item.getFixedDepartmentCode())) {
	                dialog.ctrlManDept.setCode(item.getFixedDepartmentCode());
	                dialog.ctrlManDept.refleshEntity();
	                // The fixed department is copied into the depreciation department here
	                // whatever isDepartmentInitCopy says, unlike the two department callbacks,
	                // which check it.
	                setOtherDepartmentRef(dialog.ctrlManDept, dialog.deprDepfield.depField);
	            }

	            dialog.estimatedLifeField.setAssetKindBook(assetKind, true);

	            // Quantity is editable only for kinds that use it, and is blanked otherwise so a
	            // locked field carries no value into getParamater.
	            dialog.ctrlNumber.setEditable(assetKind.isSuuUse());
	            if (!dialog.ctrlNumber.isEditable()) {
	            	dialog.ctrlNumber.setValue("");
	            }
	            dialog.ctrlNoUnit.setText(assetKind.getUNIT_NAME());

	            if (assetKind.getSINKOKUKBN() == 0) {
	            	dialog.ctrlReport.clear();
	            	dialog.ctrlReport.setEditable(false);
	            } else {
	            	dialog.ctrlReport.setEditable(true);
	            }
        	}
        	// Per-book costs are recalculated only when an amount has been entered; the boolean
        	// from changeMainCost is not used here, so a failed check only shows its message.
        	if (dialog.amountUnit.getMainItemKeyValue() != null) {
	        	changeMainCost();
        	}

    	}catch(Exception ex){
    		errorHandler(dialog, ex);
    		dialog.setVisible(false);
    	}
    }

    /**
     * When a detail is selected, its estimated life is pushed into the life grid; clearing the
     * detail leaves the grid as it is. Any exception shows E00009 and hides the dialog.
     */
    public void ctrlDet_Verify() {

        try{
        	FaDetailMst det = dialog.consDetField.getDetailEntity();

        	if(det != null){

            	BigDecimal year = det.getDET_ESTIMATED_LIFE();

            	dialog.estimatedLifeField.setEstimatedLife(year);

        	}

        }catch(Exception ex){
        	errorHandler(dialog, "E00009");
        	dialog.setVisible(false);
        }
    }

    /**
     * With a date entered, status 0 rejects a date whose fiscal year is earlier than the control
     * fiscal year, while any other status rejects a date later than the FA current date. For
     * example, with control fiscal year N, a simulation asset acquired in year N-1 fails. On
     * success the date, possibly empty, goes to the life controller, which then recalculates the
     * depreciation rate.
     */
    public boolean dtAcqDate_Verify() {
    	if (!Util.isNullOrEmpty(dialog.dtAcqDate.getValue())) {

			int dateFiscalYear = this.getCompany().getFiscalPeriod().getFiscalYear(dialog.dtAcqDate.getValue());
			if (dialog.statusField.getSelectedStatus() == 0) {
	    		if (faControll.getFISCALYEAR() > dateFiscalYear) {
					showMessage(dialog, "I00147", "C10786");
		    		dialog.dtAcqDate.requestTextFocus();
		            return false;
				}
			} else {
	    		if (getFaCurrentDate().compareTo(dialog.dtAcqDate.getValue()) < 0) {
	    			showMessage(dialog, "I00098", "C01138");
	    			dialog.dtAcqDate.requestTextFocus();
	                return false;
	    		}
			}
        }
    	dialog.estimatedLifeField.getController().setAcqDate(dialog.dtAcqDate.getValue());
        dialog.estimatedLifeField.getController().setDeprRate();

		// Keeps the depreciation date equal to the acquisition date when the depreciation date
		// field is hidden, or fills it when still empty.
		if (Util.isNullOrEmpty(dialog.dtDeprDate.getValue()) || !faConfig.isDeprDate()) {
			dialog.dtDeprDate.setValue(dialog.dtAcqDate.getValue());
		}
        return true;
    }

    /**
     * Rejects a depreciation date earlier than the acquisition date; the same date passes, and an
     * empty date on either side skips the check.
     */
    public boolean dtDeprDate_Verify() {
    	if (!Util.isNullOrEmpty(dialog.dtDeprDate.getValue())
    			&& !Util.isNullOrEmpty(dialog.dtAcqDate.getValue())
    			&& dialog.dtDeprDate.getValue().compareTo(dialog.dtAcqDate.getValue()) < 0) {
				showMessage(dialog, "I00090", "C01138", "C11925");
    		    dialog.dtDeprDate.requestTextFocus();
                return false;
    	}
        return true;
    }

    /**
     * Holds only a base with BODY type and USE_KBN 1 and no books or trades; the NEW branch of
     * initializeEditPanel reads nothing else from it.
     */
    protected Fa getInitialFaValue() {

    	Fa bean = new Fa();

    	FaBaseDtl base = new FaBaseDtl();

    	base.setASSET_KBN(AssetDivision.BODY.value);

    	base.setUSE_KBN(1);

    	bean.setBase(base);

    	return bean;
    }
    /**
     * Toggles only Edit and Copy, which both need a selected row; New and Search stay available.
     */
    protected void setMainButtonEnabled(boolean db){
    	panel.btnEdit.setEnabled(db);
        panel.btnCopy.setEnabled(db);
    }
    /**
     * Delete needs only a brief; the message is raised on the panel while focus goes to the
     * dialog's brief name field.
     */
    protected boolean isInputRightWhenDelete() {

    	if (Util.isNullOrEmpty(dialog.ctrlBrief.getNames())) {
    		showMessage(panel, "I00037", "C00119");
    		dialog.ctrlBrief.name.requestFocus();
    		return false;
    	}

    	return true;
    }

    /**
     * Checks run in a fixed order and the first failure shows a message, focuses the offending
     * field and returns false. Numbers, kind, name, kind items and configured codes come first,
     * then dates and the fiscal-year rules, then the customer; everything after that runs only
     * when the amount is positive, and a missing or non-positive amount fails at the end.
     */
    protected boolean isInputRightWhenExecute() throws Exception{

		// Depreciation methods exempt from the 100-year estimated life limit
		List<Integer> asstNotYearList = new ArrayList<Integer>();
		asstNotYearList.add(0);
		asstNotYearList.add(5);
		asstNotYearList.add(13);
		asstNotYearList.add(15);
		asstNotYearList.add(16);


    	// The main asset number must be typed when it is not assigned automatically.
    	if (!faControll.isTrueAssetNoAuto()) {
    		if(Util.isNullOrEmpty(dialog.assetNoField.getAssetNo())){
    			showMessage(dialog, "I00037", "C01891");
        		dialog.assetNoField.getAssetNoField().requestTextFocus();
        		return false;
    		}
    	}

    	// Likewise, the sub number must be typed when it is not assigned automatically.
    	if (!faControll.isAssetNoAuto()) {
    		if(Util.isNullOrEmpty(dialog.assetNoField.getAssetSubNo())){
    			showMessage(dialog, "I00037", "C10688");
        		dialog.assetNoField.getAssetSubNoField().requestTextFocus();
        		return false;
    		}
    	}

    	// A sub asset needs its main asset number even when main numbers are automatic.
    	if (dialog.assetTypeSelectField.rdoSubAsset.isSelected()
    			&& Util.isNullOrEmpty(dialog.assetNoField.getAssetNo())) {
    			showMessage(dialog, "I00037", "C01891");
        		dialog.assetNoField.getAssetNoField().requestTextFocus();
        		return false;
    	}

        if(Util.isNullOrEmpty(dialog.ctrlAssetKind.getCode())){
	        showMessage(dialog, "I00037", "C00654");
	        dialog.ctrlAssetKind.requestTextFocus();
	        return false;
        }
        
        if(Util.isNullOrEmpty(dialog.ctrlAssetName.getValue())){
	    	showMessage(dialog, "I00037", "C00927");
	        dialog.ctrlAssetName.requestTextFocus();
	        return false;
        }
        // The kind entity decides which of the four item fields are required and is used again for
        // quantity and book checks.
        FaAssetKindMst assetKind = dialog.ctrlAssetKind.getEntity();

        if(assetKind.isItem1Use()){
        	if(Util.isNullOrEmpty(dialog.ctrlItem1.getValue())){
	        	showMessage(dialog, "I00037", assetKind.getITEM1_NAME());
	            dialog.ctrlItem1.requestTextFocus();
	            return false;
        	}
        }

        if(assetKind.isItem2Use()){
        	if(Util.isNullOrEmpty(dialog.ctrlItem2.getValue())){
	        	showMessage(dialog, "I00037", assetKind.getITEM2_NAME());
	            dialog.ctrlItem2.requestTextFocus();
	            return false;
        	}
        }

        if(assetKind.isItem3Use()){
        	if(Util.isNullOrEmpty(dialog.ctrlItem3.getValue())){
	        	showMessage(dialog, "I00037", assetKind.getITEM3_NAME());
	            dialog.ctrlItem3.requestTextFocus();
	            return false;
        	}
        }

        if(assetKind.isItem4Use()){
        	if(Util.isNullOrEmpty(dialog.ctrlItem4.getValue())){
	        	showMessage(dialog, "I00037", assetKind.getITEM4_NAME());
	            dialog.ctrlItem4.requestTextFocus();
	            return false;
        	}
        }

        if(faControll.isConsUse()){
        	if(Util.isNullOrEmpty(dialog.consDetField.getConstructionField().getCode())){
	        	showMessage(dialog, "I00037", "C03937");
	            dialog.consDetField.getConstructionField().requestTextFocus();
	            return false;
        	}
        }

        if(faControll.isDetUse()){
	        if(Util.isNullOrEmpty(dialog.consDetField.getDetailField().getCode())){
	        	showMessage(dialog, "I00037", "C03932");
	            dialog.consDetField.getDetailField().requestTextFocus();
	            return false;
	        }
        }

        if(faControll.isAssetGroupUse()){
	        if(Util.isNullOrEmpty(dialog.ctrlAssetGrp.getCode())){
	        	showMessage(dialog, "I00037", "C03923");
	            dialog.ctrlAssetGrp.requestTextFocus();
	            return false;
	        }
        }

        if(faControll.isKnrKbn1Use()){
	        if(Util.isNullOrEmpty(dialog.ctrlManagement1.getCode())){
	        	showMessage(dialog, "I00037", faControll.getKNR_NAME_1());
	            dialog.ctrlManagement1.requestTextFocus();
	            return false;
	        }
        }

        if(faControll.isKnrKbn2Use()){
	        if(Util.isNullOrEmpty(dialog.ctrlManagement2.getCode())){
	        	showMessage(dialog, "I00037", faControll.getKNR_NAME_2());
	            dialog.ctrlManagement2.requestTextFocus();
	            return false;
	        }
		}

        if(faControll.isKnrKbn3Use()){
	        if(Util.isNullOrEmpty(dialog.ctrlManagement3.getCode())){
	        	showMessage(dialog, "I00037", faControll.getKNR_NAME_3());
	            dialog.ctrlManagement3.requestTextFocus();
	            return false;
	        }
        }


        if(Util.isNullOrEmpty(dialog.dtAcqDate.getValue())){
	        showMessage(dialog, "I00037", "C01138");
	        dialog.dtAcqDate.requestTextFocus();
	        return false;
        }

		if(Util.isNullOrEmpty(dialog.dtDeprDate.getValue())) {
				showMessage(dialog, "I00037", "C11925");
				dialog.dtDeprDate.requestTextFocus();
				return false;
		}

		// Repeats the dtAcqDate_Verify rule at save time and, for non-simulation assets, adds the
		// book comparison.
		int dateFiscalYear = this.getCompany().getFiscalPeriod().getFiscalYear(dialog.dtAcqDate.getValue());
		if (dialog.statusField.getSelectedStatus() == 0) {
        	if (faControll.getFISCALYEAR() > dateFiscalYear) {
				showMessage(dialog, "I00147", "C10786");
		    	dialog.dtAcqDate.requestTextFocus();
		        return false;
			}
		} else {
			// Outside the current fiscal year the asset kind's book settings must be unchanged
			if (faControll.getFISCALYEAR() != dateFiscalYear && !Util.isNullOrEmpty(assetKindBookList)) {

				// Every book captured in assetKindBookList needs an entry in the grid's book list
				// with the same six-field key; extra new books are allowed. An empty new list
				// leaves hasSameKey false and fails. For example, original books 1 and 2, with
				// book 2's ASSYUKU_USE_KBN changed in the grid, stops the loop at book 2 and
				// fails.
				boolean hasSameKey = false;

				List<FaAssetKindBookMst> newAssetKindBookList = dialog.estimatedLifeField.getAssetKindBookList();
				if (!Util.isNullOrEmpty(newAssetKindBookList)) {
					for (FaAssetKindBookMst book : assetKindBookList) {
						// The "<>" separator keeps adjacent values from running together, so codes
						// "1" and "23" cannot match "12" and "3".
						String key = book.getKAI_CODE() + "<>" + book.getBOOK_NO() 
								+ "<>" + book.getUSE_KBN() + "<>" + book.getJOKYO_USE_KBN() + "<>" + book.getASSYUKU_USE_KBN() + "<>" + book.getGENSON_USE_KBN();
						hasSameKey = false;
						for (FaAssetKindBookMst newBook : newAssetKindBookList) {
							String newKey = newBook.getKAI_CODE() + "<>" + newBook.getBOOK_NO() 
									+ "<>" + newBook.getUSE_KBN() + "<>" + newBook.getJOKYO_USE_KBN() + "<>" + newBook.getASSYUKU_USE_KBN() + "<>" + newBook.getGENSON_USE_KBN();
							if (key.equals(newKey)) {
								hasSameKey = true;
								break;
							}
						}
						if (!hasSameKey) {
							break;
						}
					}
				}

				if (!hasSameKey) {
					showMessage(dialog, "I00598");
					return false;
				}
			}
			if (getFaCurrentDate().compareTo(dialog.dtAcqDate.getValue()) < 0) {
				showMessage(dialog, "I00098", "C01138");
				dialog.dtAcqDate.requestTextFocus();
		        return false;
			}
		}

        if(Util.isNullOrEmpty(dialog.ctrlCustomer.getCode())){
        	showMessage(dialog, "I00037", "C04099");
            dialog.ctrlCustomer.requestTextFocus();
            return false;
        }

       	// Everything from here to the matching else runs only for a positive amount; an empty,
       	// zero or negative amount goes straight to the final message.
       	BigDecimal kin = dialog.amountUnit.getMainItemKeyValue();
       	if (!Util.isNullOrEmpty(kin) && kin.compareTo(BigDecimal.ZERO) > 0) {

    		// A tax code is required only when the tax field is editable, which
    		// initializeEditPanel and the kind's item settings decide.
    		if(dialog.amountUnit.getTaxField().isEditable()){
    			if (Util.isNullOrEmpty(dialog.amountUnit.getTaxField().getCode())) {
					showMessage(dialog, "I00037", "C00673");
		    		dialog.amountUnit.getTaxField().requestTextFocus();
		            return false;
    			}
    		}

    		// An empty reduction passes; a negative one fails.
    		if (!Util.isNullOrEmpty(dialog.reduceValue.getValue())
    				&& dialog.reduceValue.getBigDecimalValue().compareTo(BigDecimal.ZERO) < 0) {
    			showMessage(dialog, "I00211");
    			dialog.reduceValue.requestTextFocus();
    			return false;
    		}

    		// For kinds that use quantity, the value must be present and greater than zero; zero
    		// fails with the limit "0".
    		if (assetKind.isSuuUse()) {
    			if (Util.isNullOrEmpty(dialog.ctrlNumber.getValue())) {
    				showMessage(dialog, "I00037", "C03988");
		    		dialog.ctrlNumber.requestTextFocus();
		            return false;
    			}
    			if (dialog.ctrlNumber.getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {
    				showMessage(dialog, "I00091", "C03988","0", null);
    				dialog.ctrlNumber.requestTextFocus();
    				return false;
    			}
    		}

	    	// For each book of the kind, the grid row with the same book number must satisfy these
	    	// checks: a non-zero method needs a life, life may not exceed 100 unless the method is
	    	// in the exempt list, cost must be positive, cost plus reduction must equal the amount
	    	// when a reduction is set, and cost must exceed the residual value.
	    	if (!Util.isNullOrEmpty(assetKind.getAssetKindBookList())) {
	    		for (int ii=0;ii<assetKind.getAssetKindBookList().size();ii++) {
	    			FaAssetKindBookMst bean = assetKind.getAssetKindBookList().get(ii);
	    			boolean isCheck = true;
	    			for (int jj=0;jj<asstNotYearList.size();jj++) {
	    				if (asstNotYearList.get(jj) == bean.getDEPR_METHOD()) {
	    					isCheck = false;
	    					break;
	    				}
	    			}
					List<TFaEstimatedLifeUnitScData> list = dialog.estimatedLifeField.getData();
					for (TFaEstimatedLifeUnitScData data : list) {
						if (data.getBookNo() == bean.getBOOK_NO()) {
							BigDecimal estimatedLife = DecimalUtil.avoidNull(data.getEstimatedLife());
		                    if (data.getDeprMethodInt() != 0 && DecimalUtil.isZero(estimatedLife)) {
		                    	showMessage(dialog, "I00037", "C00350");
		    		    		dialog.estimatedLifeField.requestFocus();
		    		            return false;
		                    }
						
		                    // BigDecimal.compareTo returns -1, 0 or 1, so this is a greater-than
		                    // test; a life of exactly 100 passes.
		                    if (isCheck && estimatedLife.compareTo(DecimalUtil.HUNDRED) == 1) {
		                    	showMessage(dialog, "W00231", "100","C00350");
		    		    		dialog.estimatedLifeField.requestFocus();
		    		            return false;
		                    }
		                    
	                    	if (DecimalUtil.avoidNull(data.getSyutokuCost()).compareTo(BigDecimal.ZERO) <= 0) {
    		                	showMessage(dialog, "I00099", "C10772");
    		    		    	dialog.estimatedLifeField.requestFocus();
    		            		return false;
	                    	}
	                    	
	                    	// For a book with cost 800,000 and reduction 200,000, the check passes
	                    	// only when the entered amount is 1,000,000.
	                    	if (!DecimalUtil.isNullOrZero(data.getAssyukuCost())) {
    	                    	BigDecimal total = DecimalUtil.avoidNull(data.getAssyukuCost()).add(DecimalUtil.avoidNull(data.getSyutokuCost()));
    	                    	if (!DecimalUtil.equals(dialog.amountUnit.getMainItemKeyValue(), total)) {
    		                		showMessage(dialog, "W01019", new Object[]{data.getBookNo(),"C10772"});
    		    		    		dialog.estimatedLifeField.requestFocus();
    		            			return false;
    	                    	}
	                    	}

	                    	// Equality fails too: cost 10,000 with residual 10,000 is rejected.
	                    	if (DecimalUtil.avoidNull(data.getSyutokuCost()).compareTo(DecimalUtil.avoidNull(data.getResidualValue())) <= 0) {
    		                	showMessage(dialog, "I00091", "C10772", "C00198",null);
    		    		    	dialog.estimatedLifeField.requestFocus();
    		            		return false;
	                    	}
						}
					}
	    		}
			}

    		// The management department must resolve to an entity, not just hold a code;
    		// getParamater reads its code from that entity.
    		if(Util.isNullOrEmpty(dialog.ctrlManDept.getEntity())){
	        	showMessage(dialog, "I00037", "C03942");
	            dialog.ctrlManDept.requestTextFocus();
	            return false;
	        }

	    	// isAllocated100 decides whether the depreciation department percentages add up to
	    	// 100.
	    	if (!dialog.deprDepfield.isAllocated100()) {
                showMessage(dialog, "I00100");
                dialog.deprDepfield.requestFocus();
                return false;
            }

	        // The report code is required only when the field is editable, which follows the
	        // kind's SINKOKUKBN.
	        if (dialog.ctrlReport.isEditable()) {
	        	if(Util.isNullOrEmpty(dialog.ctrlReport.getCode())){
		        	showMessage(dialog, "I00037", "C03924");
		            dialog.ctrlReport.requestTextFocus();
		            return false;
	        	}
	        }

	        if (Util.isNullOrEmpty(dialog.ctrlBrief.getNames())) {
	        	showMessage(dialog, "I00037", "C00119");
	        	dialog.ctrlBrief.name.requestFocus();
	        	return false;
	        }

		    	// Manually numbered assets must not duplicate an existing asset number
		    	if((!faControll.isTrueAssetNoAuto() || !faControll.isAssetNoAuto())
		    			&& (Mode.NEW == mode || Mode.COPY == mode)){

		            // A main asset is looked up by main number with a null sub number, a sub asset
		            // by both numbers; both searches include deleted trades. Focus goes to
		            // whichever number field is editable.
		            if(dialog.assetTypeSelectField.rdoAsset.isSelected()){
		            	if(!Util.isNullOrEmpty(dialog.assetNoField.getAssetNo())){
		                    Fa fa = getFaIncludeDelTrade(getLoginUserCompanyCode(), dialog.assetNoField.getAssetNo(), null);

	                        if(fa != null){
	                        	showMessage(dialog, "I00148", "C01105");
	                        	if(dialog.assetNoField.assetNoField.getField().isEditable()){
		                        	dialog.assetNoField.assetNoField.requestFocus();
	                        	}else if(dialog.assetNoField.assetSubNoField.getField().isEditable()){
	                        		dialog.assetNoField.assetSubNoField.requestFocus();
	                        	}
	                            return false;
	                        }
		            	}
		            }

		            if(dialog.assetTypeSelectField.rdoSubAsset.isSelected()){

		            	if(!Util.isNullOrEmpty(dialog.assetNoField.getAssetSubNo())){
		            		Fa fa = getFaIncludeDelTrade(getLoginUserCompanyCode(), dialog.assetNoField.getAssetNo(),
	                            dialog.assetNoField.getAssetSubNo());

	                        if(fa != null){
	                        	showMessage(dialog, "I00148", "C01105");
	                        	if(dialog.assetNoField.assetNoField.getField().isEditable()){
		                        	dialog.assetNoField.assetNoField.requestFocus();
	                        	}else if(dialog.assetNoField.assetSubNoField.getField().isEditable()){
	                        		dialog.assetNoField.assetSubNoField.requestFocus();
	                        	}
	                            return false;
	                        }
		            	}
		            }
		    	}

    	} else {
        	// Reached when the amount is missing, zero or negative.
        	showMessage(dialog, "I00099", "C04100");
    		dialog.amountUnit.getKinField().requestTextFocus();
            return false;
    	}

    	return true;
    }


    /**
     * Builds a fresh Fa from the dialog rather than updating the loaded bean. The base takes the
     * shared fields, and each estimated life grid row becomes a FaBook with one trade of
     * TRANSACT_KBN 1, dated on the acquisition date in the control fiscal year, combining the
     * shared dialog values with that row's life, cost, residual value and reduction method.
     */
    protected Fa getParamater() {

    	Fa bean = new Fa();

    	FaBaseDtl base = new FaBaseDtl();

        base.setKAI_CODE(getLoginUserCompanyCode());

        base.setASSET_KBN(dialog.assetTypeSelectField.getSelectedAssetKbn());

        base.setASSET_NO(dialog.assetNoField.getAssetNo());

    	base.setASSET_SUB_NO(dialog.assetNoField.getAssetSubNo());

    	base.setASSET_NAME(dialog.ctrlAssetName.getValue());

    	base.setITEM_1(dialog.ctrlItem1.getValue());

    	base.setITEM_2(dialog.ctrlItem2.getValue());

    	base.setITEM_3(dialog.ctrlItem3.getValue());

    	base.setITEM_4(dialog.ctrlItem4.getValue());

    	base.setCons(dialog.consDetField.getConstructionEntity());

    	base.setDet(dialog.consDetField.getDetailEntity());

    	base.setAssetGroup(dialog.ctrlAssetGrp.getEntity());

    	base.setKnr1(dialog.ctrlManagement1.getEntity());

    	base.setKnr2(dialog.ctrlManagement2.getEntity());

    	base.setKnr3(dialog.ctrlManagement3.getEntity());

    	base.setSYUTOKU_DATE(dialog.dtAcqDate.getValue());

    	base.setDEPR_DATE(dialog.dtDeprDate.getValue());

    	// Without the depreciation date feature the base depreciation date is the acquisition
    	// date; the trades read the field, which dtAcqDate_Verify fills from the acquisition date
    	// in that case.
    	if (!faConfig.isDeprDate()) {
    		base.setDEPR_DATE(dialog.dtAcqDate.getValue());
    	}

    	base.setSYUTOKU_COST(dialog.amountUnit.getMainItemKeyValue());


    	base.setUSE_KBN(dialog.cboNewUsedKbn.getSelectedUsedKbn());

    	base.setSTATUS_KBN(dialog.statusField.getSelectedStatus());

    	bean.setBase(base);

        List<TFaEstimatedLifeUnitScData> scDataList = dialog.estimatedLifeField.getData();

        for(TFaEstimatedLifeUnitScData data : scDataList){

        	FaBook book = new FaBook();
        	book.setBookNo(data.getBookNo());

			FaTradeDtl trade = new FaTradeDtl();
			trade.setTRANSACT_KBN(1);
			trade.setTRANSACT_DATE(dialog.dtAcqDate.getValue());
			trade.setNENDO(faControll.getFISCALYEAR());
			trade.setDEPR_DATE(dialog.dtDeprDate.getValue());

			trade.setASSETKIND_CODE(dialog.ctrlAssetKind.getCode());

			trade.setBUY_TRI_CODE(dialog.ctrlCustomer.getCode());

			trade.setQUANTITY(dialog.ctrlNumber.getBigDecimalValue());

			trade.setSYUTOKU_ZEI_KBN(dialog.amountUnit.getZeiKbn().value);

			trade.setSYUTOKU_ZEI_CODE(dialog.amountUnit.getTaxField().getCode());

			trade.setSYUTOKU_ZEI_KIN(dialog.amountUnit.getTaxKinField().getBigDecimalValue());

			trade.setESTIMATED_LIFE(data.getEstimatedLife());

			// Book value starts equal to the book's acquisition cost and is reduced below only for
			// method 1.
			trade.setINC_SYUTOKU_COST(data.getSyutokuCost());

			trade.setINC_BOKA_COST(data.getSyutokuCost());

        	// Called from btnExecute_Click only after isInputRightWhenExecute has required this
        	// entity.
        	trade.setDEP_CODE(dialog.ctrlManDept.getEntity().getCode());

			trade.setTradeSubDtlList(dialog.deprDepfield.getTradeSubDtlList());

			trade.setCITY_CODE(dialog.ctrlReport.getCode());

			trade.setTEK_CODE(dialog.ctrlBrief.getCode());

			trade.setTEK(dialog.ctrlBrief.getNames());

            // The declaration amount uses the base acquisition cost, the dialog amount, rather
            // than the book's cost, together with the book's life and depreciation method, the
            // acquisition date, the declaration date for the control fiscal year, the key
            // currency's decimal places and the configured fraction method.
            BigDecimal discount = DeprAssetDeclaration.getDeclarationValueAmount(base.getSYUTOKU_COST(),
                    BigDecimal.ZERO, data.getEstimatedLife(), base.getSYUTOKU_DATE(), DeprAssetDeclaration
                            .getDeclarationDate(faControll.getFISCALYEAR()),
                    getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint(), faConfig
                            .getDeclarationFractionMethod(), data.getDeprMethodInt());
            trade.setSINKOKU_VALUE_AMOUNT(discount);

			// With book cost 1,000,000 and reduction 200,000, method 1 stores cost and book value
			// of 800,000 with a 200,000 acquisition reserve; method 2 keeps both at 1,000,000 and
			// sets both reserves to 200,000; any other method stores neither reserve.
			trade.setASSYUKU_METHOD(data.getASSYUKU_MOTHOD());
			// Method 1 deducts the reduction from cost and book value; method 2 keeps it as a reserve
			if (1 == data.getASSYUKU_MOTHOD()) {
				trade.setINC_SYUTOKU_COST(trade.getINC_SYUTOKU_COST().subtract(dialog.reduceValue.getBigDecimalValue()));
				trade.setINC_BOKA_COST(trade.getINC_BOKA_COST().subtract(dialog.reduceValue.getBigDecimalValue()));
				trade.setINC_ASSYUKU_SYUTOKU_RESV(dialog.reduceValue.getBigDecimalValue());
			} else if (2 == data.getASSYUKU_MOTHOD()) {
				trade.setINC_ASSYUKU_SYUTOKU_RESV(dialog.reduceValue.getBigDecimalValue());
				trade.setINC_ASSYUKU_BOKA_RESV(dialog.reduceValue.getBigDecimalValue());
			}

			trade.setSALVAGE_AMOUNT(data.getResidualValue());

        	book.addTrade(trade);

        	bean.addBook(book);
        }

    	return bean;
    }

	@Override
	public TPanelBusiness getPanel() {
		return this.panel;
	}

    /**
     * Returns the first match or null. Deleted trades are included, so the duplicate-number check
     * and delete both find assets whose trades were removed.
     */
    protected Fa getFaIncludeDelTrade(String kaiCode, String assetNo, String assetSubNo)
        throws Exception{

        FaSearchConditon condition = new FaSearchConditon();
        condition.setKaiCode(kaiCode);

        condition.setAssetNo(assetNo);
        condition.setAssetSubNo(assetSubNo);

        condition.setIncludeDelTrade(true);
        condition.setNendoBefore(faControll.getFISCALYEAR());
        condition.setSimulationWithoutFiscalYear(true);

        List<Fa> list = getFa(condition);
        if (list == null  || list.size() == 0) {
        	return null;
        }
        return list.get(0);
    }

    /**
     * The server result is cast unchecked to a list of Fa.
     */
    protected List<Fa> getFa(FaSearchConditon condition) throws Exception{
    	List<Fa> list = (List<Fa>) request(FaManager.class, "getFa", new Object[]{condition});
        return list;
    }

    /**
     * Reads the hidden main and sub number columns of the current table row and reloads that
     * asset; the flag turns on the condition's check for the edit path only.
     */
    protected Fa getSelectedFa(boolean isModify)
        throws Exception{

		TableDataModel modelDetails = panel.ssAsset.getDataSource();
		int currentRow = panel.ssAsset.getCurrentRow();
        final String assetNo = (String)modelDetails.getTableDataItem(currentRow, FA0011AcquisitionPanel.SC.assetNo.ordinal());
        final String assetSubNo = (String)modelDetails.getTableDataItem(currentRow, FA0011AcquisitionPanel.SC.assetSubNo.ordinal());

        FaSearchConditon condition = new FaSearchConditon();
        condition.setKaiCode(getLoginUserCompanyCode());
        condition.setAssetNo(assetNo);
        condition.setAssetSubNo(assetSubNo);
        condition.setNendoBefore(faControll.getFISCALYEAR());
        condition.setSimulationWithoutFiscalYear(true);
        condition.setCheckFa(isModify);

        List<Fa> list = getFa(condition);
        if (list == null  || list.size() == 0) {
        	return null;
        }
        return list.get(0);
    }

    /**
     * Combines the panel's date and number ranges with fixed filters; only assets whose current
     * trade division is 1, the division getParamater writes for acquisitions, are listed.
     */
    protected FaSearchConditon getSearchCondition() {

    	FaSearchConditon condition = new FaSearchConditon();

        condition.setKaiCode(getLoginUserCompanyCode());

        condition.setAcqDateFrom(panel.dtBeginAcqDate.getValue());
        condition.setAcqDateTo(panel.dtEndAcqDate.getValue());

		condition.setAssetNoFrom(panel.assetNoRangeField.getBeginAssetNoValue());
        condition.setAssetNoTo(panel.assetNoRangeField.getEndAssetNoValue());
        condition.setAssetSubNoFrom(panel.assetNoRangeField.getBeginAssetSubNoValue());
		condition.setAssetSubNoTo(panel.assetNoRangeField.getEndAssetSubNoValue());

        condition.setNendoBefore(faControll.getFISCALYEAR());
        condition.setSimulationWithoutFiscalYear(true);

        condition.setDepr(false);
        condition.addCurrentTradeKbn(1);
        condition.setSearchFa(true);
        return condition;
    }

    /**
     * Builds one row per Fa, inserting each value at its SC ordinal. Vector.add(index, value)
     * inserts and shifts, so these adds must stay in ascending ordinal order starting at 0, or
     * columns shift or an IndexOutOfBoundsException is thrown.
     */
    protected Vector<Vector> getConvertedToVectorData(List<Fa> list) {

    	Vector<Vector> cells = new Vector<Vector>();

		// Costs are formatted to the key currency's decimal places.
		int decimalPoint = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

        for(int row=0; row<list.size(); row++)
        {
        	Fa fa = list.get(row);

        	FaBaseDtl base = fa.getBase();
            FaTradeDtl currentTradeFromAll = fa.getCurrentTradeFromAll();
            FaBook currentBook = fa.getCurrentBook();

            Vector<String> rowData = new Vector<String>();

            // The visible number joins main and sub number with "-"; the separate hidden columns
            // hold the parts for getSelectedFa.
            rowData.add(FA0011AcquisitionPanel.SC.assetUtitNo.ordinal(), base.getASSET_NO()+"-"+base.getASSET_SUB_NO());

            rowData.add(FA0011AcquisitionPanel.SC.assetName.ordinal(), base.getASSET_NAME());

            rowData.add(FA0011AcquisitionPanel.SC.acqDate.ordinal(), DateUtil.toYMDString(base.getSYUTOKU_DATE()));

            rowData.add(FA0011AcquisitionPanel.SC.deprDate.ordinal(), DateUtil.toYMDString(base.getDEPR_DATE()));

            rowData.add(FA0011AcquisitionPanel.SC.assetKindCode.ordinal(), currentTradeFromAll.getASSETKIND_CODE());

            rowData.add(FA0011AcquisitionPanel.SC.assetKindNames.ordinal(), currentTradeFromAll.getASSETKIND_NAME_S());

            rowData.add(FA0011AcquisitionPanel.SC.knrDepCode.ordinal(), currentTradeFromAll.getDEP_CODE());

            rowData.add(FA0011AcquisitionPanel.SC.knrDepNames.ordinal(), currentTradeFromAll.getDEP_NAME_S());

            int tradeKbn = currentTradeFromAll.getTRANSACT_KBN();
            String flag = "";
            // Simulation assets from earlier fiscal years can only be deleted
            if (base.getSTATUS_KBN() == 0 && currentTradeFromAll.getNENDO() < faControll.getFISCALYEAR()) {
                // Setting the division to 0 changes only the displayed trade name; the DEL flag is
                // what initializeEditPanel later acts on.
                tradeKbn = 0;
                flag = DEL;
            }


            rowData.add(FA0011AcquisitionPanel.SC.tradeKbn.ordinal(), getWord(FaConst.getTradeName(tradeKbn)));

        	rowData.add(FA0011AcquisitionPanel.SC.cost.ordinal(), NumberFormatUtil.formatNumber(currentBook.getCurrentCost(), decimalPoint));

        	rowData.add(FA0011AcquisitionPanel.SC.assetNo.ordinal(), base.getASSET_NO());

        	rowData.add(FA0011AcquisitionPanel.SC.assetSubNo.ordinal(), base.getASSET_SUB_NO());

            // Status 0 displays "Simulation", any other value "Contract".
            rowData.add(FA0011AcquisitionPanel.SC.statusKbn.ordinal(), base.getSTATUS_KBN() == 0
                ? "Simulation" : "Contract");

            rowData.add(FA0011AcquisitionPanel.SC.delOnly.ordinal(), flag);

            cells.add(row,rowData);
        }

        return cells;
    }

    /**
     * Replaces the table's data source with a new one sized to the SC column count and the row
     * count, so an empty vector clears the table.
     */
    protected void setDataList(Vector<Vector> cells){

    	JCVectorDataSource ds = new JCVectorDataSource();
    	ds.setNumColumns(FA0011AcquisitionPanel.SC.values().length);
    	ds.setNumRows(cells.size());
        ds.setCells(cells);

        panel.ssAsset.setDataSource(ds);
    }

    /**
     * Factory kept separate so a subclass can supply its own panel type.
     */
    protected FA0011AcquisitionPanel getPanel(FA0011AcquisitionPanelCtrl ctrl) {
    	return new FA0011AcquisitionPanel(ctrl);
    }

    /**
     * Called on every new, edit and copy click, so each opening gets a fresh dialog.
     */
    protected FA0011AcquisitionDialog getDialog(Frame parent) {
    	return new FA0011AcquisitionDialog(parent, true, this);
    }

    /**
     * Shrinks the dialog only on small screens: height 850 or less and width 900 or less gives the
     * screen size minus 50 each way; only a small height gives width 900; only a small width gives
     * height 850. A 1280 by 800 screen gives 900 by 750; larger screens keep the dialog's own
     * size.
     */
    protected void resizeDialog(){

		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension displaySize = toolkit.getScreenSize();

		if(displaySize.height <= 850 && displaySize.width <= 900){
			dialog.setSize(displaySize.width - 50, displaySize.height - 50);
		} else if(displaySize.height <= 850){
			dialog.setSize(900, displaySize.height - 50);
		} else if(displaySize.width <= 900){
			dialog.setSize(displaySize.width - 50, 850);
		}
    }

    /**
     * Wires every handler of a newly created dialog; button handlers run under a wait cursor that
     * is restored afterwards. Calling this twice on one dialog would register each listener twice,
     * which the one-dialog-per-click flow avoids.
     */
    public void initializeDialog(){

    	dialog.btnDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        		btnDelete_Click();
        		dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    	dialog.btnOwnerLink.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        		btnOwnerLink_Click();
        		dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    	dialog.btnExecute.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        		btnExecute_Click();
        		dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    	dialog.btnReturn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        		btnReturn_Click();
        		dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        dialog.assetTypeSelectField.rdoAsset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        		rdoAsset_Click();
        		dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        	}
        });

        dialog.assetTypeSelectField.rdoSubAsset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        		rdoSubAsset_Click();
        		dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        	}
        });

        dialog.ctrlAssetKind.addCallBackListener(new TCallBackListener() {
        	@Override
            public void after() {
    			ctrlAssetKind_Verify();
            }
        });

        dialog.consDetField.getDetailField().addCallBackListener(new TCallBackListener() {
        	@Override
            public void after() {
    			ctrlDet_Verify();
            }
        });

        // Both date fields validate through the calendar component's verifier, which returns the
        // verify method's result.
        dialog.dtAcqDate.getCalendar().setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent txt) {
                return dtAcqDate_Verify();
            }
        });

        dialog.dtDeprDate.getCalendar().setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent txt) {
                return dtDeprDate_Verify();
            }
        });

        // Edits to the amount or tax amount, and changes of tax code, rerun changeMainCost so
        // per-book costs follow the total.
        dialog.amountUnit.getKinField().setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent txt) {
                return changeMainCost();
            }
        });

        dialog.amountUnit.getTaxField().addCallBackListener(new TCallBackListener() {
        	@Override
            public void after() {
        		changeMainCost();
            }
        });

		// Each tax division radio acts only on SELECTED events, recalculating the tax before the
		// per-book costs; DESELECTED events are ignored.
		dialog.amountUnit.getTaxSelectField().rdoIn.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					dialog.amountUnit.getCtrl().calculateTax();
					changeMainCost();
				}
			}
		});
		dialog.amountUnit.getTaxSelectField().rdoOut.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					dialog.amountUnit.getCtrl().calculateTax();
					changeMainCost();
				}
			}
		});

        dialog.amountUnit.getTaxKinField().setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent txt) {
                return changeMainCost();
            }
        });

        // The reduction field takes up to 17 characters, formatted with the key currency's decimal
        // places.
        dialog.reduceValue.setMaxLength(17);
        dialog.reduceValue.setNumericFormat(NumberFormatUtil.makeNumberFormat(
                getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
		dialog.reduceValue.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {
				return changeReduceCost();
			}
		});

		// Both department callbacks ignore calls with a false flag and do nothing unless
		// isDepartmentInitCopy is on.
		dialog.ctrlManDept.addCallBackListener(new TCallBackListener() {
			@Override
			public void after(boolean flag) {
				if (!flag) {
					return;
				}
				if (!isDepartmentInitCopy) {
					return;
				}
				setOtherDepartmentRef(dialog.ctrlManDept, dialog.deprDepfield.depField);
			}
		});

		dialog.deprDepfield.depField.addCallBackListener(new TCallBackListener() {
			@Override
			public void after(boolean flag) {
				if (!flag) {
					return;
				}
				if (!isDepartmentInitCopy) {
					return;
				}
				setOtherDepartmentRef(dialog.deprDepfield.depField, dialog.ctrlManDept);
			}
		});

		// The owner link button is shown only when the owner link setting is on.
		dialog.btnOwnerLink.setVisible(faConfig.isOwnerLink());
    }

    /**
     * Copies the source code only when the source has one and the target is still empty, then
     * reloads the target. Either way round, the depreciation department percentage is set to 100,
     * so a single department gets the full allocation.
     */
    protected void setOtherDepartmentRef(TDepartmentReference own, TDepartmentReference oth) {
		String code = own.getCode();
		if (!Util.isNullOrEmpty(code) && Util.isNullOrEmpty(oth.getCode())) {
			oth.setCode(code);
			oth.refleshEntity();
			dialog.deprDepfield.numPercent.setValue("100");
		}
    }

	/**
	 * Pushes the amount into the life grid first, then rejects a reduction equal to or above a
	 * non-zero amount; for example amount 500,000 with reduction 500,000 fails and focus returns
	 * to the amount. Otherwise per-book costs are recalculated.
	 */
	public boolean changeMainCost() {
		BigDecimal mainItemValue = dialog.amountUnit.getMainItemKeyValue();
		dialog.estimatedLifeField.setMainCost(mainItemValue);

		if (!DecimalUtil.isNullOrZero(mainItemValue) && dialog.reduceValue.getBigDecimalValue().compareTo(mainItemValue) >= 0) {
			showMessage(dialog, "I00151");
			dialog.amountUnit.getKinField().requestTextFocus();
			return false;
		}
		dialog.estimatedLifeField.getController().calculateCostbyBook();
		return true;
	}

	/**
	 * With a non-zero amount, a reduction equal to it and one above it fail with different
	 * messages, and a smaller one goes into the grid before recalculation. With an empty or zero
	 * amount the reduction is accepted without touching the grid.
	 */
	public boolean changeReduceCost() {

		BigDecimal mainItemValue = dialog.amountUnit.getMainItemKeyValue();
		if(!DecimalUtil.isNullOrZero(mainItemValue)){
			if(dialog.reduceValue.getBigDecimalValue().compareTo(mainItemValue) == 0) {
				showMessage(dialog, "I00150");
	    		dialog.reduceValue.requestTextFocus();
	            return false;
	        }
        	else if (dialog.reduceValue.getBigDecimalValue().compareTo(mainItemValue) > 0) {
	            showMessage(dialog, "I00149");
	            dialog.reduceValue.requestTextFocus();
	            return false;
	        }
        	else {
	        	dialog.estimatedLifeField.setAssyukuCost(dialog.reduceValue.getBigDecimalValue());
	        	dialog.estimatedLifeField.getController().calculateCostbyBook();
        	}
		}
		return true;

	}

	/**
	 * Opens the owner-side price dialog with this controller attached; setVesselPriceData is the
	 * method here that fills the edit dialog from a FixedToriKomiInformationDto.
	 */
	protected void btnOwnerLink_Click() {

		OW0060VesselPriceEditDisplayDialogCtrl dialogCtrl = new OW0060VesselPriceEditDisplayDialogCtrlForFaExport(
				dialog, this);
		dialogCtrl.setOwnerCompanyField(getCompany());
		dialogCtrl.show();
	}

	/**
	 * Fills the asset number and name from the DTO's vessel code and name, and the amount from its
	 * contract price. The management 1 entity is built locally from the DTO, with every name
	 * variant set to the vessel name, rather than looked up from the master.
	 */
	public void setVesselPriceData(FixedToriKomiInformationDto owDate) {
		dialog.assetNoField.setAssetNo(owDate.getVesselCode());
		dialog.ctrlAssetName.setValue(owDate.getVesselName());
		
		FaKnr1Mst vessel = new FaKnr1Mst();
		vessel.setKAI_CODE(owDate.getKaiCode());
		vessel.setKNR_CODE_1(owDate.getVesselCode());
		vessel.setKNR_NAME_1(owDate.getVesselName());
		vessel.setKNR_NAME_K_1(owDate.getVesselName());
		vessel.setKNR_NAME_S_1(owDate.getVesselName());
		
		dialog.ctrlManagement1.setEntity(vessel);
		
		dialog.amountUnit.setKin(owDate.getCONTRACT_PRICE());
	}

}
