/*
 * Builds the header of an agency slip screen. On top of the inherited header it adds an
 * approximation slip and its cancel slip, a three-choice slip-kind radio group, a suspension check
 * box, payment setting, payment method, bank account, payment date and receive date. The
 * overridden hooks share the work: initComponents creates controls, allocateSlipHeader adds them
 * to pnlSlipHdr, setCtrlProperty sizes and labels them, setCtrlLocation places them and
 * setTabIndex numbers them. Placement is absolute and each position is computed from the size and
 * position of controls already placed, so it relies on the sizes from setCtrlProperty and on the
 * statement order inside setCtrlLocation.
 */
package jp.co.zaltefen.trans2.pe.ui;

import java.awt.Dimension;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentSettingReference;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.pe.define.SlipKindType;

public class PE0030AgencyRealSlipPanel extends PESlipHeaderPanel {
	
	public TButtonField ctrlApproximationSlip;
	
	public TLabelField ctrlApproximationCancleSlip;

	public TLabel lblDensyu;

	public TEnumRadioPanel pnlDensyu;

	public TCheckBox chkSuspension;
	
	/**
	 * The button, code, name and account number of this reference are exposed below as separate
	 * fields so each can be placed on the header panel on its own.
	 */
	public TPaymentSettingReference ctrlPaymentSetting;
	
	public TButton paymentSettingButton;
	
	public TTextField paymentSettingCode;
	
	public TTextField paymentSettingName;
	
    public TTextField accountNo;
	
	public TPaymentMethodReference ctrlPaymentMethod;
	
	public TBankAccountReference ctrlBankAccount;
	
	public TPaymentDate ctrlPaymentDay;
	
	public TLabelPopupCalendar ctrlReceiveDay;	
	
	public PE0030AgencyRealSlipPanel(Company company) {
		super(company);
	}
	
	@Override
	public void initComponents() {

		super.initComponents();
		
		ctrlApproximationSlip = new TButtonField();
		
		ctrlApproximationCancleSlip = new TLabelField();

		lblDensyu = new TLabel();

		pnlDensyu = new TEnumRadioPanel(0, 5);

		chkSuspension = new TCheckBox();
		
		ctrlPaymentSetting = new TPaymentSettingReference(true);
		// These fields refer to the reference's own subcomponents, so sizing or moving them
		// changes the reference's parts.
		paymentSettingButton = ctrlPaymentSetting.btn;
		paymentSettingCode = ctrlPaymentSetting.code;
		paymentSettingName = ctrlPaymentSetting.name;
		accountNo = ctrlPaymentSetting.accountNo;
		
		ctrlPaymentMethod = new TPaymentMethodReference();
		
		ctrlBankAccount = new TBankAccountReference();
		
		ctrlPaymentDay = new TPaymentDate();

		ctrlReceiveDay = new TLabelPopupCalendar();
	}

	@Override
	public PESlipDetailPanel createSlipDetailPanel() {
		return new PESlipDetailPanel(false, company);
	}

	@Override
	public void allocateSlipHeader() {
		super.allocateSlipHeader();
		pnlSlipHdr.add(ctrlApproximationSlip);
		pnlSlipHdr.add(ctrlApproximationCancleSlip);
		pnlSlipHdr.add(lblDensyu);
		pnlSlipHdr.add(pnlDensyu);
		pnlSlipHdr.add(chkSuspension);
		// The payment setting parts are added one by one rather than the reference itself,
		// matching how setCtrlLocation positions them individually.
		pnlSlipHdr.add(paymentSettingButton);
		pnlSlipHdr.add(paymentSettingCode);
		pnlSlipHdr.add(paymentSettingName);
		pnlSlipHdr.add(accountNo);
		pnlSlipHdr.add(ctrlPaymentMethod);
		pnlSlipHdr.add(ctrlBankAccount);
		pnlSlipHdr.add(ctrlPaymentDay);
		pnlSlipHdr.add(ctrlReceiveDay);
	}

	@Override
	public void setCtrlProperty() {
		
		super.setCtrlProperty();
		
		// Both approximation fields use label CPE0020 with an 80-wide button or label, and neither
		// is editable.
		ctrlApproximationSlip.setLangMessageID("CPE0020");
		ctrlApproximationSlip.setButtonSize(80);
		ctrlApproximationSlip.setNoticeSize(0);
		ctrlApproximationSlip.setEditable(false);
		
		ctrlApproximationCancleSlip.setLangMessageID("CPE0020");
		ctrlApproximationCancleSlip.setLabelSize(80);
		ctrlApproximationCancleSlip.setEditable(false);

		TGuiUtil.setComponentSize(lblDensyu, new Dimension(53, 20));
		lblDensyu.setText(getWord("C00917"));

		// Radio widths of 50, 50 and 55 total 155, which fits inside the 170-wide bordered panel
		// sized next.
		pnlDensyu.addRadioButton(SlipKindType.PE4, 50);
		pnlDensyu.addRadioButton(SlipKindType.PE5, 50);
		pnlDensyu.addRadioButton(SlipKindType.PE6, 55);

		TGuiUtil.setComponentSize(pnlDensyu, new Dimension(170, 30));
        pnlDensyu.setBorder(BorderFactory.createTitledBorder(""));

        // Each name field is widened to 150 and resize is called right after, so the composite's
        // size is updated before setCtrlLocation reads its width and height.
        TGuiUtil.setComponentSize(ctrlDepartment.name, new Dimension(150, 20));
        ctrlDepartment.resize();
        
        TGuiUtil.setComponentSize(ctrlCustomer.name, new Dimension(150, 20));
        ctrlCustomer.resize();
        
        ctrlEvidenceNo.setLabelText(getWord("C01178"));
        TGuiUtil.setComponentSize(ctrlEvidenceNo.getLabel(), new Dimension(80, 20));

        
        chkSuspension.setLangMessageID("C10267");
        TGuiUtil.setComponentSize(chkSuspension, new Dimension(90, 20));
        
        TGuiUtil.setComponentSize(paymentSettingButton, 20, 80);
        
        // The account number takes the name field's width, so it lines up under the name when
        // placed in setCtrlLocation.
        TGuiUtil.setComponentWidth(accountNo, paymentSettingName.getWidth());
        
		ctrlReceiveDay.setLangMessageID("C01273");
		
        TGuiUtil.setComponentSize(ctrlVessel.name, new Dimension(150, 20));
        ctrlVessel.resize();
        
        TGuiUtil.setComponentSize(ctrlVoyage.name, new Dimension(150, 20));
        ctrlVoyage.resize();
        
        TGuiUtil.setComponentSize(ctrlPort.name, new Dimension(150, 20));
        ctrlPort.resize();
	}

	@Override
	public void setCtrlLocation() {
		
		final int labelX = 35;
		final int labelY = 5;

		ctrlSlipDate.setLocation(labelX, labelY);

		// The top row is chained left to right: slip number at the date's right edge, the
		// approximation slip 5 further, and currency 70 back inside the approximation slip's right
		// edge.
		ctrlSlipNo.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth(), labelY);
		
		ctrlApproximationSlip.setLocation(ctrlSlipNo.getX() + ctrlSlipNo.getWidth() + 5, labelY);
		
		ctrlCurrency.setLocation(ctrlApproximationSlip.getX() + ctrlApproximationSlip.getWidth() - 70, labelY);
		
		int nextY = ctrlSlipDate.getY() + ctrlSlipDate.getHeight();
		// The radio label sits at x 47 (35 + 12), 15 below the date, and the radio panel starts at
		// its right edge, 5 higher than the label.
		lblDensyu.setLocation(labelX + 12, nextY + 15);
		
		pnlDensyu.setLocation(lblDensyu.getX() + lblDensyu.getWidth(), lblDensyu.getY() - 5);
		
		ctrlApproximationCancleSlip.setLocation(ctrlApproximationSlip.getX(), nextY);



		// Department starts at x 20 (35 - 15), 15 below the radio panel, with customer directly
		// beneath it.
		ctrlDepartment.setLocation(labelX - 15, pnlDensyu.getY() + pnlDensyu.getHeight() + 15);
		nextY = ctrlDepartment.getY() + ctrlDepartment.getHeight();
		ctrlCustomer.setLocation(ctrlDepartment.getX(), nextY);
		
		// The payment column starts 10 right of customer, and its rows start 5 below the
		// approximation cancel slip.
		int leftX = ctrlCustomer.getX() + ctrlCustomer.getWidth() + 10;
		nextY = ctrlApproximationCancleSlip.getY() + ctrlApproximationCancleSlip.getHeight() + 5;
		paymentSettingButton.setLocation(leftX, nextY);
		
        paymentSettingCode.setLocation(paymentSettingButton.getX() + paymentSettingButton.getWidth(), paymentSettingButton.getY());
        
        paymentSettingName.setLocation(paymentSettingCode.getX() + paymentSettingCode.getWidth(), paymentSettingCode.getY());
		
		accountNo.setLocation(paymentSettingName.getX(), paymentSettingName.getY() + paymentSettingName.getHeight());
		
		nextY = accountNo.getY() + accountNo.getHeight();
		ctrlPaymentMethod.setLocation(leftX, nextY);
		
		nextY = ctrlPaymentMethod.getY() + ctrlPaymentMethod.getHeight();
		ctrlPaymentDay.setLocation(leftX, nextY);

		// The bank account column begins 5 past the payment method's right edge at the payment
		// setting's height; evidence number, suspension and receive day stack under it.
		leftX = ctrlPaymentMethod.getX() + ctrlPaymentMethod.getWidth();
		nextY = ctrlApproximationCancleSlip.getY() + ctrlApproximationCancleSlip.getHeight() + 5;
		ctrlBankAccount.setLocation(leftX + 5, nextY);
		
		nextY = ctrlBankAccount.getY() + ctrlBankAccount.getHeight();
		ctrlEvidenceNo.setLocation(ctrlBankAccount.getX() - 15, nextY);
		
		chkSuspension.setLocation(ctrlEvidenceNo.getX() + ctrlEvidenceNo.getWidth() - 10, nextY);
		
		nextY = ctrlEvidenceNo.getY() + ctrlEvidenceNo.getHeight();
		ctrlReceiveDay.setLocation(ctrlEvidenceNo.getX() - 20, nextY);


		// The bottom rows return to customer's x, 10 below the payment date: vessel, voyage and
		// port, then remark and print stop beneath vessel.
		leftX = ctrlCustomer.getX();
		nextY = ctrlPaymentDay.getY() + ctrlPaymentDay.getHeight() + 10;
		ctrlVessel.setLocation(leftX, nextY);
		ctrlVoyage.setLocation(ctrlVessel.getX() + ctrlVessel.getWidth() + 10, nextY);
		ctrlPort.setLocation(ctrlVoyage.getX() + ctrlVoyage.getWidth() + 5, nextY);


		ctrlSlipRemark.setLocation(leftX, ctrlVessel.getY() + ctrlVessel.getHeight());

		ctrlPrintStop.setLocation(ctrlSlipRemark.getX() + ctrlSlipRemark.getWidth(), ctrlVessel.getY() + ctrlVessel.getHeight());

		nextY = ctrlSlipRemark.getY() + ctrlSlipRemark.getHeight() + 5;


	}
	
	@Override
	public void setTabIndex() {
		
		// Tab numbers start at 1 and follow screen order; the approximation slip and currency take
		// two numbers each, button first.
		int ii = 1;

		ctrlSlipDate.setTabControlNo(ii++);
		
		ctrlApproximationSlip.getButton().setTabControlNo(ii++);
		ctrlApproximationSlip.getField().setTabControlNo(ii++);
		ctrlCurrency.btn.setTabControlNo(ii++);
		ctrlCurrency.setTabControlNo(ii++);
		
		pnlDensyu.setTabControlNo(ii++);
		ctrlDepartment.setTabControlNo(ii++);
		ctrlCustomer.setTabControlNo(ii++);
		ctrlPaymentSetting.setTabControlNo(ii++);
		ctrlPaymentMethod.setTabControlNo(ii++);
		ctrlPaymentDay.setTabControlNo(ii++);
		ctrlBankAccount.setTabControlNo(ii++);
		ctrlEvidenceNo.setTabControlNo(ii++);
		chkSuspension.setTabControlNo(ii++);
		ctrlReceiveDay.setTabControlNo(ii++);
		
		ctrlVessel.setTabControlNo(ii++);
		ctrlVoyage.setTabControlNo(ii++);
		ctrlPort.setTabControlNo(ii++);

		ctrlSlipRemark.setTabControlNo(ii++);
		ctrlPrintStop.setTabControlNo(ii++);

		
		// The detail panel numbers its own controls from ii and returns the next free number, so
		// the action buttons come after the detail grid.
		ii = pnlSlipDetail.setTabControlNo(ii);

		
		btnNew.setTabControlNo(ii++);
		btnModify.setTabControlNo(ii++);
		btnCopy.setTabControlNo(ii++);
		btnDelete.setTabControlNo(ii++);
		btnEntry.setTabControlNo(ii++);

		
		initPanel();
	}
	
	@Override
	protected int setPnlSlipHeaderHeight() {
		// The header panel height; the positions computed in setCtrlLocation have to fit within
		// it.
		return 190;
	}
}
