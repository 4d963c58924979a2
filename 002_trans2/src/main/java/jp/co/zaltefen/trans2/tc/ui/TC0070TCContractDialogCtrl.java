/*
 * Drives the edit dialog for one time charter contract: a header form, delivery and re-delivery
 * bunker tables, a hire table and a brokerage table. init loads the contract (locking it in mode
 * 0), and dispatch clears the view and fills it. The listeners wired in addEvent keep days,
 * amounts and totals in step as cells change. btnSettle_Click validates with checkDialog, rebuilds
 * a TcContract from the screen with reflect, sends it as an entry or a modification and reloads it
 * in mode 0. A hire revision turns a settled row into a base row plus a new forward row, whose
 * schedule holds reversing lines and lines at the new rates; the fields mode, result, processing
 * and isScheduleSlip are shared by these paths.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TComboBox.TTextValue;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;
import jp.co.zaltefen.trans2.model.ui.TTableController;
import jp.co.zaltefen.trans2.tc.define.FixDurationUnit;
import jp.co.zaltefen.trans2.tc.define.ItemControlType;
import jp.co.zaltefen.trans2.tc.define.PaymentTermCycle;
import jp.co.zaltefen.trans2.tc.define.TCBunkerUnit;
import jp.co.zaltefen.trans2.tc.define.TCCommissionUnit;
import jp.co.zaltefen.trans2.tc.define.TCCveUnit;
import jp.co.zaltefen.trans2.tc.define.TCDeliveryDivision;
import jp.co.zaltefen.trans2.tc.define.TCDisCommissionUnit;
import jp.co.zaltefen.trans2.tc.define.TCHireReviseUnit;
import jp.co.zaltefen.trans2.tc.define.TCHireType;
import jp.co.zaltefen.trans2.tc.define.TccBrokerageColumns;
import jp.co.zaltefen.trans2.tc.define.TccBunkerColumns;
import jp.co.zaltefen.trans2.tc.define.TccHireColumns;
import jp.co.zaltefen.trans2.tc.define.TimeCountIn;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractManager;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BROKERAGE;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BROKERAGE_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BUNKER;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HDR;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HIRE;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TcContract;
import jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItem;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemCondition;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager;

/**
 * TC契約ダイアログコントローラ
 */
public class TC0070TCContractDialogCtrl extends TTableController {

	public TC0070TCContractPanelCtrl mainCtrl = null;

	/**
	 * Dialog whose controls every handler reads and writes. createView builds it before addEvent
	 * attaches listeners to its buttons, combos and tables, so nothing may touch it earlier.
	 */
	public TC0070TCContractDialog editView = null;

    /**
     * Contract loaded by the last mode-0 dispatch, and what show returns. reflectHdr starts from a
     * clone of its header, compareDialog compares the screen against a clone of it, and
     * createScheduleDialog passes it on. It stays null until a mode-0 load succeeds.
     */
    protected TcContract result = null;

    /**
     * Set to true by dispatchHire when a mode-0 load finds a hire row whose slip is done. From
     * then on, brokerage cells are read-only and the brokerage delete button stays disabled.
     */
    protected boolean isScheduleSlip = false;

    /**
     * Re-entrancy guard for the hire table. While it is true, changedTableHire returns at once and
     * the adapter's isValueChanged reports no change, so cell writes made during a handler start
     * no second round of handling.
     */
    public boolean processing = false;
    
    /**
     * Cache of bunker items by item code, used by convertTcItemCombo to avoid a server lookup per
     * cell. changedCompany sets it to null and refills it from the new item list, so it can stay
     * null when that list is empty; every reader checks for null first.
     */
    protected Map<String, TCItem> tcitemMap = new HashMap<String, TCItem>();

    /**
     * Dialog mode, -1 until dispatch first runs: 0 modify, 1 new from reference, 2 new blank.
     * btnSettle_Click picks entry or modify from it, btnSchedule_Click refuses modes 1 and 2, and
     * dispatchHeader and dispatchHire branch on it.
     */
    protected int mode = -1;
    /**
	 * コンストラクタ
	 * @param company
	 * @param fm
	 * @param mordal
	 * @param programInfo
	 */
	public TC0070TCContractDialogCtrl(Company company, Frame fm, Boolean mordal, TClientProgramInfo programInfo) {
		// 画面生成
		createView(company, fm, mordal);
		// createView has already built the view and its listeners by this point. A caller still
		// has to call init to set the mode and load data before show.
		setProgramInfo(programInfo);
	}

	/**
	 * @return TcContract
	 */
	public TcContract show() {


		// When the dialog is modal, this call returns only after btnClose_Click hides it, so the
		// returned value reflects any settle or schedule reload made meanwhile.
		editView.setVisible(true);

		// Returns the contract as last loaded in mode 0; after a successful settle, init(0, hdr)
		// has reloaded it. It is null if the dialog never reached mode 0.
		return result;
	}

	/**
	 * イベント作成
	 */
	protected void addEvent() {

		// スケジュール明細
		editView.btnSchedule.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The wait cursor is reset right after the call rather than in a finally block.
				// btnSchedule_Click catches every Exception itself, so the reset is still reached
				// when it fails.
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSchedule_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		//　確定(F9)
		editView.btnSettle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// btnSettle_Click also catches Exception internally, so the cursor is restored
				// after both a failed and a successful settle.
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じる(F2)
		editView.btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Closing only hides the dialog; nothing is saved, and result keeps whatever was
				// last loaded.
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClose_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Time Charter In/Out
		editView.ctrlContractType.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Switching Time Charter In/Out relabels the customer button and reloads every
				// item list, because those lists are filtered by contract type.
				changedContractType();
			}
		});

		// 会社コード変更時
		editView.ctrlCompanyVessel.ctrlCompany.addCallBackListener(new TCallBackListener() {

			public void after() {
				// A new company must be pushed into the department, customer, account and broker
				// lookups, and the item combos reloaded for it.
				changedCompany();
			}
		});

		// Charter Customer
		editView.ctrlCustomer.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {

				// When the callback passes false, the account field and its payment setting are
				// left as they were.
				if (!flag) {
					return;
				}

				changedCustomer();
			}

		});

		//Re-Delivery Date
		editView.ctrlFixDuration.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent input) {
				// Returns true in every case, so focus is never held here; leaving Fix Duration
				// recomputes the re-delivery date from the delivery date.
				setRedeliveryDate();

				return true;
			}
		});

                //Re-Delivery Date
                editView.cboFixDuration.addActionListener(new ActionListener(){
                     public void actionPerformed(ActionEvent e) {
                        // Changing the years, months or days unit gives a different re-delivery
                        // date for the same duration, so it is recomputed too.
                        setRedeliveryDate();
                     }
                });

		editView.cboCycle.getComboBox().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Cycle decides whether Due Date may be typed in; see changedCycle.
				changedCycle();
			}
		});

		editView.cboCur.getComboBox().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The currency fixes the number of decimal places for prices, amounts, rates and
				// totals. setDigits re-applies them and re-rounds the existing cells.
				setDigits(); // 小数点桁数設定
			}
		});

		// [F1]Delivery
		editView.ctrlDEL.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent input) {

				// Also returns true in every case; the delivery date feeds both the first hire
				// FROM and the re-delivery date.
				setRedeliveryDate();

				return true;
			}
		});

		// [F1]Delivery
		editView.btnDEL_ADD.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Bunker rows are appended at the end of the table no matter which row is
				// selected; see btnAdd_Click.
				btnAdd_Click(editView.tblBOD);
			}
		});

		// [F1]Delivery
		editView.btnDEL_DEL.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// -1 tells btnDel_Click to delete the selected row; checkDialog passes an explicit
				// row instead.
				btnDel_Click(editView.tblBOD, -1);
			}
		});

		// [F1]Re-Delivery
		editView.btnREDEL_ADD.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				btnAdd_Click(editView.tblBOR);
			}
		});

		// [F1]Re-Delivery
		editView.btnREDEL_DEL.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDel_Click(editView.tblBOR, -1);
			}
		});

		// [F1]HIRE
		editView.btnHIRE_ADD.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// New hire rows go below the selected row, or at the end when none is selected,
				// and take their FROM and TO from the previous row.
				btnAdd_Click(editView.tblHire);
			}
		});

		// [F1]HIRE
		editView.btnHIRE_DEL.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDel_Click(editView.tblHire, -1);
			}
		});

		//[F1]Hire Revise
		editView.btnHIRE_REVISE.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        // Revise works only on a settled row whose HIRE_TYPE checkbox is ticked;
                        // controlHireButtons enables the button on that condition.
                        btnRevise_Click();
                    }
                });
                
                //[F1]Hire Revise
		editView.btnHIRE_EDIT.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        // Edit reopens the revise dialog for an existing forward row created by an
                        // earlier revise.
                        btnEdit_Click();
                    }
                });


                
		//Due Date
		editView.ctrlDueDate.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent input) {
				// Returns the result of changedDueDate; a false result rejects the entry, for
				// example any day above 31 other than 99.
				return changedDueDate();
			}
		});

		// [F1]Brokerage
		editView.btnBROKER_ADD.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnAdd_Click(editView.tblBroker);
			}
		});

		// [F1]Brokerage
		editView.btnBROKER_DEL.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// A brokerage row whose CODE is empty is also removed silently by checkDialog
				// before saving.
				btnDel_Click(editView.tblBroker, -1);

			}
		});

		editView.btnBroker.addCallBackListener(new TCallBackListener() {

			public void after(boolean isFlg) {

				// When the broker lookup reports false, the selected brokerage row is not changed.
				if (!isFlg) return;

				setBrokerValue();
			}
		});

		editView.tblBOD.setAdapter(new TTableAdapter() {

			public void changedValueAt(Object before, Object after, int row, int column) {
				TccBunkerColumns col = null;
				// The view index is turned into the model index, then matched to the
				// TccBunkerColumns constant with that ordinal. The enum's declaration order must
				// therefore match the table model's column order.
				int ii = editView.tblBOD.table.convertColumnIndexToModel(column);
				for (TccBunkerColumns one : TccBunkerColumns.values()) {
					if (one.ordinal() == ii) {
						col = one;
						break;
					}
				}
				changedTableBOD(row, col);
			}

			public boolean isCellEditable(int row, int column) {
				// Delivery bunker cells are locked once a delivery slip number is shown. dispatch
				// disables the add and delete buttons on the same condition.
				return Util.isNullOrEmpty(editView.ctrlBODSlipNo.getValue());
			}
		});

		editView.tblBOR.setAdapter(new TTableAdapter() {

			public void changedValueAt(Object before, Object after, int row, int column) {
				TccBunkerColumns col = null;
				int ii = editView.tblBOR.table.convertColumnIndexToModel(column);
				for (TccBunkerColumns one : TccBunkerColumns.values()) {
					if (one.ordinal() == ii) {
						col = one;
						break;
					}
				}
				changedTableBOR(row, col);
			}

			public boolean isCellEditable(int row, int column) {
				// Same rule for re-delivery: no editing once a re-delivery slip number exists.
				return Util.isNullOrEmpty(editView.ctrlBORSlipNo.getValue());
			}
		});

		editView.tblHire.setAdapter(new TTableAdapter() {

			public void rowSelectionChanged() {
				// Selecting a different hire row changes which of Delete, Revise and Edit apply.
				controlHireButtons();
			}

			public void changedValueAt(Object before, Object after, int row, int column) {

				// Edits that leave the value effectively unchanged, or that arrive while
				// processing is set, never reach changedTableHire.
				if (!isValueChanged(before, after, row, column)) {
					return;
				}

				TccHireColumns col = null;
				int ii = editView.tblHire.table.convertColumnIndexToModel(column);
				for (TccHireColumns one : TccHireColumns.values()) {
					if (one.ordinal() == ii) {
						col = one;
						break;
					}
				}
				// before is handed on so that changedTableHire can restore the old TO when the new
				// one is refused.
				changedTableHire(row, col, before);
			}

			public boolean isCellEditable(int row, int column) {
				// Editability of each hire cell depends on the row's bean state, its checkbox and
				// the row above it; see isTableHireCellEditable.
				TccHireColumns col = null;
				int ii = editView.tblHire.table.convertColumnIndexToModel(column);
				for (TccHireColumns one : TccHireColumns.values()) {
					if (one.ordinal() == ii) {
						col = one;
						break;
					}
				}

				return isTableHireCellEditable(row, col);
			}

			@Override
			public boolean isValueChanged(Object before, Object after, int row, int column) {

				// This check comes first, so writes made by the handlers themselves count as no
				// change.
				if (isProcessing()) {
					return false;
				}

				TccHireColumns col = null;
				int ii = editView.tblHire.table.convertColumnIndexToModel(column);
				for (TccHireColumns one : TccHireColumns.values()) {
					if (one.ordinal() == ii) {
						col = one;
						break;
					}
				}
				// isTableValueChanged can also refuse a TO that overlaps a following revise row,
				// restoring the old value and returning false.
				return isTableValueChanged(row, col, before, after);
			}
		});

		editView.tblBroker.setAdapter(new TTableAdapter() {

			public void rowSelectionChanged() {
				// The brokerage delete button follows selection and isScheduleSlip.
				controlBrokerageButtons();
			}

			public boolean isCellEditable(int row, int column) {
				// The same flag locks every brokerage cell, whichever row or column.
				return isTableBrokerageCellEditable();
			}
		});
	}

	/**
	 * Customer変更時の処理
	 */
	protected void changedCustomer() {

		// The account is re-enabled and cleared first, then disabled again when no customer is
		// chosen. With an empty customer it therefore ends empty and disabled.
		editView.ctrlAccount.setEnabled(true);
		editView.ctrlAccount.clear();

		// The lookup below still runs with a null customer code, and its result is set as the
		// account.
		if (editView.ctrlCustomer.isEmpty()) {
			editView.ctrlAccount.setEnabled(false);
		}

		Customer customer = (Customer) editView.ctrlCustomer.getEntity();
		String triCode = null;

		if (customer != null) {
			triCode = customer.getCode();
		}

		// Charter Customer変更
		editView.ctrlAccount.getSearchCondition().setCustomerCode(triCode);

		// The default account is the payment setting for the dialog's company and this customer
		// that is valid on the current date.
		PaymentSettingSearchCondition condition = new PaymentSettingSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCustomerCode(triCode);
		condition.setValidTerm(Util.getCurrentDate());

		// getPaymentSetting can return null, which leaves the account field empty.
		editView.ctrlAccount.setEntity(getPaymentSetting(condition));
	}

	/**
	 * @param condition
	 * @return 入金設定
	 */
	protected PaymentSetting getPaymentSetting(PaymentSettingSearchCondition condition) {
		// Only the first entry of the returned list is used, so the manager's ordering decides
		// which setting wins when several match.
		try {
			List<PaymentSetting> list = (List<PaymentSetting>) request(PaymentSettingManager.class, "get", condition);

			// No match and an empty answer are treated the same way: no default account.
			if (list == null || list.isEmpty()) {
				return null;
			}

			return list.get(0);

		} catch (TException ex) {
			// A TException is swallowed here without a message, and the account is left empty.
			return null;
		}
	}

	/**
	 * @return 支払日変更時
	 */
	protected boolean changedDueDate() {

		// Day of month for payment. An empty or zero value is accepted here, because checkDialog
		// separately requires it for the monthly cycle.
		BigDecimal day = editView.ctrlDueDate.getBigDecimal();

		if (DecimalUtil.isNullOrZero(day)) {
			return true;
		}

		int intDay = day.intValue();

		// 99 is the one value above 31 that is accepted. Examples: 15 gives true, 31 gives true,
		// 32 gives false, 99 gives true.
		if (intDay > 31 && intDay != 99) {
			return false;
		}

		return true;
	}

	/**
	 *
	 */
	protected void controlHireButtons() {

		// With no row selected, Delete, Revise and Edit are all disabled.
		if (!getTable().isSelectedRow()) {
			editView.btnHIRE_DEL.setEnabled(false);
			editView.btnHIRE_REVISE.setEnabled(false);
                        editView.btnHIRE_EDIT.setEnabled(false);
			return;
		}

		// The bean kept in the hidden BEAN column carries the settlement and revise state that the
		// visible cells lack.
		int row = getTable().getSelectedRow();
		TC_CTRT_HIRE bean = (TC_CTRT_HIRE) getObjectAt(row, TccHireColumns.BEAN);

		boolean isSlipDone = bean != null && bean.isSlipDone();
                boolean isReviseBase = bean != null && bean.isReviseBase();
                boolean isReviseForward = bean != null && bean.isReviseForward();

		// Rows whose slip is done can never be deleted; btnDel_Click refuses them as well.
		editView.btnHIRE_DEL.setEnabled(!isSlipDone);

		// The HIRE_TYPE checkbox marks a row the user wants to revise; reflectDtlHire stores it as
		// STS.
		boolean isRevise = getBooleanAt(row, TccHireColumns.HIRE_TYPE);
		// Revise needs a settled row with the box ticked that is not already a base. A settled
		// normal row with the box ticked qualifies; once revised it becomes a base, and the button
		// turns off for it.
		editView.btnHIRE_REVISE.setEnabled(isSlipDone && isRevise && !isReviseBase);
                // Edit applies only to an unsettled forward row with the box unticked, meaning the
                // revise created earlier can still be reworked.
                editView.btnHIRE_EDIT.setEnabled(isReviseForward && !isRevise && !isSlipDone);
	}

	/**
	 *
	 */
	protected void controlBrokerageButtons() {

		// Brokerage rows have no per-row state, so only selection and isScheduleSlip matter.
		TTable tbl = editView.tblBroker;

		if (!tbl.isSelectedRow()) {
			editView.btnBROKER_DEL.setEnabled(false);
			return;
		}

		// After any hire slip is done, brokerage rows can no longer be deleted.
		editView.btnBROKER_DEL.setEnabled(!isScheduleSlip);
	}

        /**
         * Re-runs the revise dialog for a forward row together with its base row, then writes both
         * edited beans back into their rows. The base is found through the link that
         * btnRevise_Click sets: the base's REVISE_SEQ equals the forward row's HIRE_SEQ.
         */
        protected void btnEdit_Click(){
            int row = getTable().getSelectedRow();
            // A ticked checkbox means a pending revise rather than an existing forward row, so
            // Edit does nothing.
            if (getBooleanAt(row, TccHireColumns.HIRE_TYPE)) return;
            
            TC_CTRT_HIRE selectedBean = (TC_CTRT_HIRE) getObjectAt(row, TccHireColumns.BEAN);
            
            // A forward row without schedule lines has nothing to rework, so the user gets a
            // message instead.
            if(selectedBean==null || selectedBean.getScheduleList()==null || selectedBean.getScheduleList().isEmpty()) {
                showMessage(editView, "REVISEの明細が存在しません。");
                return;
            }
            
            // Only forward rows carry the revised schedule; other rows get the same message.
            if (!selectedBean.isReviseForward()){
                showMessage(editView, "REVISEの明細が存在しません。");
                return;
            }
            
            // baseRow starts at 0 and baseBean at null; they stay that way when no row links to
            // this forward row.
            int baseRow = 0;
            TC_CTRT_HIRE baseBean = null;
            for(int jj=0; jj<getTable().getRowCount(); jj++){
                TC_CTRT_HIRE one = (TC_CTRT_HIRE) getObjectAt(jj, TccHireColumns.BEAN);
                // Example: a forward row with HIRE_SEQ 3 is paired with the base row whose
                // REVISE_SEQ is 3.
                if(one.isReviseBase() && one.getREVISE_SEQ() == selectedBean.getHIRE_SEQ()){
                    baseRow = jj;
                    baseBean = one;
                    break;
                }
            }
            
            // createReviseDialog gets the header and brokerage as currently on screen, so unsaved
            // edits there feed the revise calculation.
            TC0070TCContractReviseDialogCtrl ctrl = createReviseDialog(baseBean, selectedBean);
            if (!ctrl.show())return;
            // Both rows are modified in place (isInsert false), so row positions do not change.
            addTblHireRow(ctrl.getBaseBean(), baseRow, false);
            addTblHireRow(ctrl.getForBean(), row, false);
            
            // Focus returns to the forward row that was edited.
            getTable().requestFocus(row, 0);   
        }
        
	/**
	 * @return REVISEダイアログ
	 */
	protected TC0070TCContractReviseDialogCtrl createReviseDialog(TC_CTRT_HIRE baseBean, TC_CTRT_HIRE bean) {

		// The dialog is built non-modal against the same parent frame; show on it returns whether
		// the user confirmed.
		TC0070TCContractReviseDialogCtrl ctrl = new TC0070TCContractReviseDialogCtrl(getCompany(), editView.getParentFrame(), false);
		// Header and brokerage come from reflectHdr and reflectDtlBrokerage, so they reflect the
		// screen, not the stored contract.
		ctrl.initPanel(reflectHdr(), reflectDtlBrokerage(), baseBean, bean);
		return ctrl;
	}

        /**
	 * @return スケジュールダイアログ
	 */
	protected TC0070TCPaymentScheduleDialogCtrl createScheduleDialog() {

		// The schedule dialog gets the program info from this controller before initPanel.
		TC0070TCPaymentScheduleDialogCtrl ctrl = new TC0070TCPaymentScheduleDialogCtrl(getCompany(), editView.getParentFrame(), false);
		ctrl.setProgramInfo(getProgramInfo());
		// The stored header's currency object is set from its CUR_CODE: the USD currency when the
		// code matches USD, otherwise the key currency.
		result.getHeader().setCurrency(equals(result.getHeader().getCUR_CODE(), usdCurrency.getCode()) ?  usdCurrency : keyCurrency);
		// The stored contract is passed, not the screen values. That is why btnSchedule_Click
		// requires compareDialog to report no unsaved change first.
		ctrl.initPanel(result);
		return ctrl;
	}

	/**
	 *
	 */
        protected void btnRevise_Click() {

            // Splits a settled hire row in two. The row stays as a base, and a new forward row
            // with the edited rates is inserted below it. Its schedule consists of lines reversing
            // what was settled plus lines recalculated at the new rates.
            try {

                int row = getTable().getSelectedRow();
                // Revise acts only on rows whose HIRE_TYPE checkbox is ticked.
                if (!getBooleanAt(row, TccHireColumns.HIRE_TYPE)) return;

                TC_CTRT_HIRE oldBean = (TC_CTRT_HIRE) getObjectAt(row, TccHireColumns.BEAN);
                // newBean is built from a clone of the row bean with the current cell values and
                // no schedule list.
                TC_CTRT_HIRE newBean = reflectSelectedHire(row);
                BigDecimal hireRate = getBigDecimalNVLAt(row, TccHireColumns.HIRE_RATE);
                BigDecimal bccRate = getBigDecimalNVLAt(row, TccHireColumns.BBCHIRE_RATE);
                BigDecimal smFee = getBigDecimalNVLAt(row, TccHireColumns.SMFEE_RATE);

                // The rates stored in the bean are compared with the cells. If hire, BBC hire and
                // SM fee rates are all unchanged, for example 10000 before and 10000 now for each,
                // nothing is revised and a message is shown.
                if(equals(oldBean.getHIRE_RATE(), hireRate) && equals(oldBean.getBBC_HIRE(), bccRate) && equals(oldBean.getSM_FEE(), smFee)){
                    showMessage(editView, "I00021");
                    return;
                }

				// Without a settled slip there is nothing to reverse, so the revise is refused.
				if (!oldBean.isSlipDone()) {
					showMessage(editView, "精算済みの明細が存在しません。");
					return;
				}

                // The server returns the old row's schedule detail with the earliest due date. Its
                // COUNT_NO and DUE_DATE seed the count and due date of the new lines.
                TC_CTRT_SCHEDULE_DTL minScheduleDtl = (TC_CTRT_SCHEDULE_DTL)request(getModelClass(), "getMinDuedateDtl", oldBean);

                // The forward row gets the next free sequence. Example: rows with HIRE_SEQ 1 and 2
                // give the new row 3.
                int newSeq = getHireMaxSeq();
                newSeq +=1;
                newBean.setHIRE_SEQ(newSeq);
                // The forward row is normal in status; the base link is kept on the old row
                // through REVISE_SEQ.
                newBean.setRowType(TC_CTRT_HIRE.ROW_TYPE.FORWARD);
                newBean.setSTS(TCHireReviseUnit.NORMAL.value);

                //専用リスト
                List<TC_CTRT_SCHEDULE_DTL> list = new ArrayList<TC_CTRT_SCHEDULE_DTL>();
                // Reversing lines come first, then the revised ones, and the list is stored in
                // that order on the forward row.
                list.addAll(getCanCelSchedule(oldBean, minScheduleDtl));        //Cancel
                list.addAll(getOriginReviseSchedule(oldBean, newBean, minScheduleDtl));   //New

                newBean.setScheduleList(list);
                // The forward row is inserted directly below, which leaves the old row's index
                // unchanged for the modify below.
                addTblHireRow(newBean, row+1, true);

                // The old row's unsettled lines get DEL_FLG 1 because the forward row replaces
                // them. btnDel_Click clears this flag again if the forward row is deleted.
                for (TC_CTRT_SCHEDULE_DTL dtl : oldBean.getScheduleList()) {
                    if (!dtl.isSlipDone()) {
                        dtl.setDEL_FLG(1);
                    }
                }

                // The old row becomes the base. Its REVISE_SEQ points at the forward row's
                // HIRE_SEQ, which is how btnEdit_Click and btnDel_Click find the pair.
                oldBean.setRowType(TC_CTRT_HIRE.ROW_TYPE.BASE);
                oldBean.setSTS(TCHireReviseUnit.REVISE.value);
                oldBean.setREVISE_SEQ(newBean.getHIRE_SEQ());
                // The row is rewritten because the bean state changed and so did the cells that
                // addTblHireRow derives from it.
                addTblHireRow(oldBean, row, false);

            } catch (TException e) {
                errorHandler(e);
            }
        }

        /**
         * Builds one reversing line for each settled schedule line of the old row. Money amounts
         * are negated so the pair sums to zero, and period, days and rates are copied unchanged.
         */
        protected List<TC_CTRT_SCHEDULE_DTL> getCanCelSchedule(TC_CTRT_HIRE oldBean, TC_CTRT_SCHEDULE_DTL minScheduleDtl){

            List<TC_CTRT_SCHEDULE_DTL> list = new ArrayList<TC_CTRT_SCHEDULE_DTL>();
            TC_CTRT_SCHEDULE_DTL bean = null;
            // Only settled lines are reversed; unsettled ones are flagged for deletion by
            // btnRevise_Click instead.
            List<TC_CTRT_SCHEDULE_DTL> doneList =   oldBean.getSlipDoneList();

            for(TC_CTRT_SCHEDULE_DTL dtl : doneList){

                // Lines for which isAutoDeleteRow is true get no reversing line.
                if(dtl.isAutoDeleteRow()) continue;

                bean = createTC_CTRT_SCHDL_DTL();

                // Sequence and schedule number are set to -1 on these lines rather than given real
                // numbers here.
                bean.setHIRE_SEQ(-1);
                bean.setSCHEDULE_NO(-1);
                bean.setKAI_CODE(getCompanyCode());
                // Key fields come from the screen, not from the old line, so they match the header
                // being edited.
                bean.setCMP_CODE(editView.ctrlCompanyVessel.getCompanyCode());
                bean.setVSL_CODE(editView.ctrlCompanyVessel.getVesselCode());
                bean.setTRI_CODE(editView.ctrlCustomer.getCode());
                bean.setCNT_NO(editView.ctrlContractNo.getValue());
                bean.setCNT_TYPE(((VesselFeeType)editView.ctrlContractType.getSelected()).value);

                // Every reversing line shares the count and due date of the earliest-due detail.
                bean.setCOUNT_NO(minScheduleDtl.getCOUNT_NO());
                bean.setDUE_DATE(minScheduleDtl.getDUE_DATE());
                bean.setSTR_DATE(dtl.getSTR_DATE());
                bean.setEND_DATE(dtl.getEND_DATE());
                bean.setDAYS(dtl.getDAYS());
                bean.setHIRE_RATE(dtl.getHIRE_RATE());
                bean.setBBC_RATE(dtl.getBBC_RATE());
                bean.setSM_RATE(dtl.getSM_RATE());
                // Example: a settled HIRE of 12000 becomes -12000. A null or zero amount becomes
                // 0, so the result is never null.
                bean.setHIRE(!DecimalUtil.isNullOrZero(dtl.getHIRE())          ? dtl.getHIRE().negate() : BigDecimal.ZERO);
                bean.setADD_COMM(!DecimalUtil.isNullOrZero(dtl.getADD_COMM())  ? dtl.getADD_COMM().negate() : BigDecimal.ZERO);
                bean.setBROKERAGE(!DecimalUtil.isNullOrZero(dtl.getBROKERAGE())? dtl.getBROKERAGE().negate() : BigDecimal.ZERO);

                // Broker detail rows are cloned one by one and each non-zero BR_AMOUNT is negated;
                // null or zero amounts are kept as they are.
                if (dtl.getBrokerageDtlList() != null) {
                    TC_CTRT_BROKERAGE_DTL broBean = null;
                    for(TC_CTRT_BROKERAGE_DTL d : dtl.getBrokerageDtlList()){
                        broBean = d.clone();
                        if (!DecimalUtil.isNullOrZero(d.getBR_AMOUNT())) {
                            broBean.setBR_AMOUNT(d.getBR_AMOUNT().negate());
                        }
                        bean.addBrokerageDtlList(broBean);
                    }
                }

                // CVE is not reversed; it is set to zero on reversing lines.
                bean.setCVE(BigDecimal.ZERO);
                bean.setBBC_HIRE(!DecimalUtil.isNullOrZero(dtl.getBBC_HIRE())  ? dtl.getBBC_HIRE().negate() : BigDecimal.ZERO);
                bean.setSM_FEE(!DecimalUtil.isNullOrZero(dtl.getSM_FEE())      ? dtl.getSM_FEE().negate() : BigDecimal.ZERO);
                bean.setRMK("REVISE");
                // AUTO_FLG 1 sets these lines apart from the revised ones, which
                // createReviseSchedule marks with 2 (settled period) or 0.
                bean.setAUTO_FLG(1);  //Auto Deleteフラグ ：ON

                list.add(bean);
            }
            return list;
        }

            /**
             * Recalculates the old row's schedule at the forward row's rates. Settled periods come
             * first, then unsettled ones, and all of them are numbered with a running ODR starting
             * at 1.
             */
            protected List<TC_CTRT_SCHEDULE_DTL> getOriginReviseSchedule(TC_CTRT_HIRE oldBean,
                                                               TC_CTRT_HIRE newBean,
                                                               TC_CTRT_SCHEDULE_DTL minScheduleDtl){

            List<TC_CTRT_SCHEDULE_DTL> list = new ArrayList<TC_CTRT_SCHEDULE_DTL>();
            TC_CTRT_SCHEDULE_DTL bean = null;
            List<TC_CTRT_BROKERAGE> broList = reflectDtlBrokerage();
            List<TC_CTRT_SCHEDULE_DTL> doneList =   oldBean.getSlipDoneList();
            List<TC_CTRT_SCHEDULE_DTL> nonDoneList =   oldBean.getNonDoneList();

            // Example with earliest count 5, two settled lines and three unsettled ones: the
            // settled lines get count 5 with order 1 and 2; the unsettled lines get counts 5, 6, 7
            // with order 3, 4, 5.
            int countNo = minScheduleDtl.getCOUNT_NO();
            int orderNo = 1;

            // Settled lines share one count number because only orderNo advances in this loop.
            for(TC_CTRT_SCHEDULE_DTL dtl : doneList){

                if(dtl.isAutoDeleteRow()) continue;

                bean = createReviseSchedule(dtl, newBean, minScheduleDtl, broList, countNo, orderNo, true);
                list.add(bean);
                orderNo += 1;
            }

            // Unsettled lines keep their own due dates (see createReviseSchedule) and advance the
            // count one by one.
            for(TC_CTRT_SCHEDULE_DTL dtl : nonDoneList){

                bean = createReviseSchedule(dtl, newBean, minScheduleDtl, broList, countNo, orderNo, false);
                list.add(bean);
                countNo +=1;
                orderNo += 1;
            }

            return list;
        }

        /**
         * Builds one revised line for the period of dtl, using newBean's rates and the header's
         * currency, hire type, additional commission and CVE as currently on screen.
         */
        protected TC_CTRT_SCHEDULE_DTL createReviseSchedule(TC_CTRT_SCHEDULE_DTL dtl,
                                                            TC_CTRT_HIRE newBean,
                                                            TC_CTRT_SCHEDULE_DTL minScheduleDtl,
                                                            List<TC_CTRT_BROKERAGE> broList,
                                                            int countNo,
                                                            int orderNo,
                                                            boolean isDone){

                // The hire type is passed to calcHireAmount together with the rate, days and start
                // date.
                TCHireType type = (TCHireType) editView.cboHireType.getSelectedItemValue();
                String curCode  = Util.avoidNull(editView.cboCur.getSelectedItemValue());
                // Any currency code other than USD's is treated as the key currency, and its
                // decimal places round every amount below.
                Currency currency = equals(curCode, usdCurrency.getCode()) ? usdCurrency : keyCurrency;
                int digits = currency.getDecimalPoint();

                TCCommissionUnit adcomUnit = (TCCommissionUnit) editView.cboAddCommUnit.getSelectedItemValue();
                BigDecimal adcomRate = (BigDecimal) editView.ctrlAddComm.getBigDecimal();

                TCCveUnit cveUnit = (TCCveUnit) editView.cboCVE.getSelectedItemValue();
                BigDecimal cveRate = (BigDecimal) editView.ctrlCVE.getBigDecimal();

                TC_CTRT_SCHEDULE_DTL bean = createTC_CTRT_SCHDL_DTL();
                bean.setKAI_CODE(getCompanyCode());
                bean.setCMP_CODE(editView.ctrlCompanyVessel.getCompanyCode());
                bean.setVSL_CODE(editView.ctrlCompanyVessel.getVesselCode());
                bean.setTRI_CODE(editView.ctrlCustomer.getCode());
                bean.setCNT_NO(editView.ctrlContractNo.getValue());
                bean.setCNT_TYPE(((VesselFeeType)editView.ctrlContractType.getSelected()).value);

                // 2 marks a re-billing of a settled period, 0 a normal unsettled line.
                bean.setAUTO_FLG(isDone ? 2 : 0);
                bean.setCOUNT_NO(countNo);
                // A settled period is billed again on the earliest due date; an unsettled one
                // keeps its own due date.
                bean.setDUE_DATE(isDone ? minScheduleDtl.getDUE_DATE() : dtl.getDUE_DATE());
                bean.setSTR_DATE(dtl.getSTR_DATE());
                bean.setEND_DATE(dtl.getEND_DATE());
                bean.setDAYS(dtl.getDAYS());
                bean.setHIRE_RATE(newBean.getHIRE_RATE());
                bean.setBBC_RATE(newBean.getBBC_HIRE());
                bean.setSM_RATE(newBean.getSM_FEE());
                // Hire, BBC hire and SM fee use the same formula, each with its own rate.
                bean.setHIRE(calcHireAmount(type, newBean.getHIRE_RATE(), dtl.getDAYS(), bean.getSTR_DATE(), digits));
                bean.setBBC_HIRE(calcHireAmount(type, newBean.getBBC_HIRE(), dtl.getDAYS(), bean.getSTR_DATE(), digits));
                bean.setSM_FEE(calcHireAmount(type, newBean.getSM_FEE(), dtl.getDAYS(), bean.getSTR_DATE(), digits));

                // The additional commission is based on the hire amount just computed, so it must
                // follow setHIRE.
                bean.setADD_COMM(calcAddCommAmount(adcomUnit, adcomRate, bean.getHIRE(), bean.getDAYS(), digits));

                // CVE is charged only on unsettled periods; the settled ones already carried it,
                // and their reversal leaves it untouched.
                if(!isDone){
                    bean.setCVE(calcCveAmount(cveUnit, cveRate, bean.getDAYS(), bean.getSTR_DATE(), digits));
                }
                else{
                    bean.setCVE(BigDecimal.ZERO);
                }

                // Broker details are derived from this line's hire and days. calculateBrokerage
                // then sums them, so it must run after the list is set.
                bean.setBrokerageDtlList(calcBrokerageList(broList, bean.getHIRE(), bean.getDAYS(), digits));
                bean.calculateBrokerage();  //broker feeの合計計算
                bean.setRMK("REVISE");
                // ODR is the running position across the settled and unsettled parts.
                bean.setODR(orderNo);

                return bean;
        }


	/**
	 * @param row
	 * @param col
	 */
	protected void changedTableBOD(int row, TccBunkerColumns col) {

		// Changing BUNKER_TYPE returns without recalculating. PRICE and QUANTITY recompute that
		// row's amount, fall through to the default break and then re-total; any other column only
		// re-totals.
		switch (col) {
			case BUNKER_TYPE: {
				return;
			}
			// No break here, on purpose: PRICE shares the QUANTITY branch.
			case PRICE:

			case QUANTITY: {
				calcBunkerAmount(editView.tblBOD, row);
			}
			default: {
				break;
			}
		}

		// The delivery total is summed again from every row's AMOUNT.
		summaryBOD();
	}

	/**
	 * @param row
	 * @param col
	 */
	protected void changedTableBOR(int row, TccBunkerColumns col) {

		// Same handling as changedTableBOD, for the re-delivery table.
		switch (col) {
			case BUNKER_TYPE: {
				return;
			}
			case PRICE:

			case QUANTITY: {
				calcBunkerAmount(editView.tblBOR, row);
			}
			default: {
				break;
			}
		}

		// Re-delivery total, summed over every row.
		summaryBOR();
	}

	/**
	 * @param row
	 * @param col
	 * @param before
	 */
	protected void changedTableHire(int row, TccHireColumns col, Object before) {

		// Returns at once if a handler is already running. This stops the cell writes below from
		// nesting another round.
		if (isProcessing()) {
			return;
		}

		// The flag is cleared at the end of the method, so any writes in between are ignored by
		// the adapter.
		processing = true;

		switch (col) {

                        // Ticking or unticking the revise checkbox changes which buttons apply.
                        case HIRE_TYPE:
                              controlHireButtons();
                        break;

			// FROM changes only the day count here; totals follow when the new DAYS value is
			// handled.
			case FROM: {
				setHireDays(row);
				break;
			}
			case TO: {
				TC_CTRT_HIRE bean = (TC_CTRT_HIRE)getObjectAt(row, TccHireColumns.BEAN);
				Date hireTo = getDateNEAt(row, TccHireColumns.TO);

				// On a settled row, the new TO must come after the END_DATE of every settled
				// schedule line. At the first line that fails, the old value is restored and focus
				// goes back to the cell.
				if (bean.isSlipDone()) {

					List<TC_CTRT_SCHEDULE_DTL> schList = bean.getSlipDoneList();

					for (int jj = 0; jj < schList.size() ; jj++) {
						if(!isSmallerThen(schList.get(jj).getEND_DATE(), hireTo)){
							showMessage(editView, "I00662", "COP702", "COP705");
							getTable().setRowValueAt(before, row, col);
							getTable().requestFocus(row, col);
							break;
						}
					}
				}

				// Runs even after a restore, so DAYS is computed from whichever TO is now in the
				// cell.
				setHireDays(row);
				break;
			}
			// Each total is days times a rate, so a change in days affects all three.
			case DAYS: {
				summaryTotalHire(); // Total
                                summaryTotalBBCHire();
                                summaryTotalSmFee();
				break;
			}
			// A rate change affects only its own total.
			case HIRE_RATE: {
                                summaryTotalHire(); // Total
				break;
			}
                        case BBCHIRE_RATE:{
                                summaryTotalBBCHire();
                                break;
                        }
                        case SMFEE_RATE:{
                                summaryTotalSmFee();
                                break;
                        }

			default: {
				break;
			}
		}

		// Cleared only at the end, after all the writes of this handler.
		processing = false;
	}

	/**
	 * @param row
	 * @param col
	 * @return フラグ
	 */
	protected boolean isTableHireCellEditable(int row, TccHireColumns col) {

		// Editability is decided per column from the bean's state, the revise checkbox and the row
		// above.
		TC_CTRT_HIRE bean = (TC_CTRT_HIRE)getObjectAt(row, TccHireColumns.BEAN);
		Boolean checkRevise  = (getBooleanAt(row, TccHireColumns.HIRE_TYPE));

		boolean isSlipDone = bean != null && bean.isSlipDone();
        boolean isNormal = bean != null && bean.isNormal();
        boolean isReviseBase = bean != null && bean.isReviseBase();
        boolean isReviseForward = bean != null && bean.isReviseForward();

        // True when the row above is a revise base or forward row; FROM is then locked, since it
        // follows that pair.
        boolean isPreRowReviseBase = false;

        if(row-1>=0){
        	TC_CTRT_HIRE preBean = (TC_CTRT_HIRE)getObjectAt(row-1, TccHireColumns.BEAN);
        	isPreRowReviseBase = preBean != null && (preBean.isReviseBase()||preBean.isReviseForward());
        }


		// Example: on a settled normal row, HIRE_TYPE and TO are editable, FROM is not, and the
		// rates only once the box is ticked. A base row allows neither TO nor rates.
		switch (col) {

                        case HIRE_TYPE : // 精算済みのNormal・REVISE-Forward行のみ入力可能
                                if (isSlipDone && (isNormal || isReviseForward)) { return true; }
                                else{ return false;}

                        case FROM : // 未精算で、前行がREVISE行でなく、REVISE-Forwardでない場合のみ入力可能
                                if (!isSlipDone && !isPreRowReviseBase && !isReviseForward) { return true; }
                                else{ return false;}

                        case TO : // REVISE-Base・REVISE-Forward以外は入力可能
                                if (!isReviseBase && !isReviseForward) { return true; }
                                else{ return false;}

			case HIRE_RATE: // REVISE-Baseは不可。REVISE未チェックの精算済み・REVISE-Forward行も不可
			case BBCHIRE_RATE:
			case SMFEE_RATE:

				// A settled row can change rates only when flagged for revise; a forward row
				// likewise; a base row never.
				if (isSlipDone && !checkRevise){return false;}
				if (!checkRevise && isReviseForward){return false;}
				if (isReviseBase) {return false;}
				return true;

			default                    : // 精算済み・REVISE-Forward以外は入力可能
                                        if (!isSlipDone && !isReviseForward) { return true; }
                                        else{ return false;}
		}
	}

	/**
	 * @return フラグ
	 */
	protected boolean isTableBrokerageCellEditable() {
		return !isScheduleSlip;
	}

	/**
	 * @param row
	 * @param col
	 * @param before
	 * @param after
	 * @return フラグ
	 */
	protected boolean isTableValueChanged(int row, TccHireColumns col, Object before, Object after) {

		// The caller's processing state is saved and restored, because this check also runs in the
		// middle of other handlers.
		boolean isProcessing = isProcessing();

		// Set while the TO check below may write the old value back.
		processing = true;

		if (row != -1) {
			switch (col) {
				case TO: {
					Date to = getDateNEAt(row, TccHireColumns.TO);
					Date nextFrom = null;

					// Only a following row that is not normal, meaning a revise base or forward
					// row, limits this row's TO.
					if (row + 1 < getTable().getRowCount()) {
						TC_CTRT_HIRE nextBean = (TC_CTRT_HIRE)getObjectAt(row + 1, TccHireColumns.BEAN);
						if (!nextBean.isNormal()) {
							nextFrom = getDateNEAt(row+1, TccHireColumns.FROM);
						}
					}
					// The TO must come before the next revise row's FROM; otherwise a warning
					// shows that FROM, the old value is restored and the edit counts as unchanged.
					if (!Util.isNullOrEmpty(nextFrom) && !isSmallerThen(to, nextFrom)) {
						showMessage("W00297", RYMDHM(nextFrom));
						getTable().setRowValueAt(before, row, col);
						processing = isProcessing;
						return false;
					}
					break;
				}
				default: {
					break;
				}
			}
		}

		// The saved state is restored on the normal path too, so nested calls do not clear a flag
		// an outer handler still needs.
		processing = isProcessing;

		// Dates are compared in their RYMDHM form, so two values that differ only below the minute
		// count as unchanged.
		if (TccHireColumns.FROM == col || TccHireColumns.TO == col) {

			String d1 = RYMDHM(DateUtil.toDateNE(before));
			String d2 = RYMDHM(DateUtil.toDateNE(after));

			return !d1.equals(d2);

		} else if (TccHireColumns.DAYS == col || TccHireColumns.HIRE_RATE == col
                           || TccHireColumns.BBCHIRE_RATE == col || TccHireColumns.SMFEE_RATE == col) {

			// Numbers are compared as BigDecimal through the equals helper, with blank cells
			// turned into null.
			BigDecimal n1 = DecimalUtil.toBigDecimalNULL(before);
			BigDecimal n2 = DecimalUtil.toBigDecimalNULL(after);

			return !equals(n1, n2);
		}

		// Any other column is compared as null-safe text.
		return !Util.avoidNullNT(before).equals(Util.avoidNullNT(after));
	}

	/**
	 * Delivery日 + Fix DurationでRe-Delivery日を設定
	 */
	protected void setRedeliveryDate() {

		// Re-delivery is the delivery date plus Fix Duration in the chosen unit. Blank hire cells
		// at the two ends of the table are filled along the way.
		Date dateDelivery = editView.ctrlDEL.getValue();
		Date dateRel = null;
		int intFixDuration = -1;

		FixDurationUnit durUnit = (FixDurationUnit) editView.cboFixDuration.getSelectedItemValue();

		try {
			// Without a delivery date nothing is done, not even the hire FROM.
			if (Util.isNullOrEmpty(dateDelivery)) {
				return;
			}

			// Hire 1行目のFROMが未入力の場合、Delivery日を設定
			if (getTable().getRowCount() > 0 && Util.isNullOrEmpty(getObjectAt(0, TccHireColumns.FROM))) {
				// Only an empty first FROM is filled, so a date the user entered is never
				// overwritten.
				getTable().setRowValueAt(dateDelivery, 0, TccHireColumns.FROM);
			}

			// Without a duration the re-delivery date cannot be computed; the first FROM has
			// already been filled by this point.
			if (Util.isNullOrEmpty(editView.ctrlFixDuration.getValue())){
				return;
			}

			intFixDuration = editView.ctrlFixDuration.getIntValue();

			// Example: a duration of 11 with MONTHS adds 11 months to the delivery date; with DAYS
			// it would add 11 days.
			switch (durUnit) {
				case YEARS : {
					dateRel = DateUtil.addYear(dateDelivery, intFixDuration);
					break;
				}
				case MONTHS : {
					dateRel = DateUtil.addMonth(dateDelivery, intFixDuration);
					break;
				}
				case DAYS : {
					dateRel = DateUtil.addDay(dateDelivery, intFixDuration);
					break;
				}
			}

			// Re-delivery is overwritten each time, whatever it was before.
			editView.ctrlREDEL.setValue(dateRel);

			// Hire最終行のTOが未入力の場合、Re-Delivery日を設定
			if (getTable().getRowCount() > 0) {

				int maxRow = getTable().getRowCount() - 1;

				// Only an empty TO in the last hire row takes the new date, so the hire period
				// spans the contract by default.
				if(Util.isNullOrEmpty(getObjectAt(maxRow, TccHireColumns.TO))){
					getTable().setRowValueAt(dateRel, maxRow, TccHireColumns.TO);
				}
			}

		} catch (Exception e) {
			// Any failure, including in the date arithmetic, goes to errorHandler instead of
			// blocking the focus change.
			errorHandler(e);
		}
	}

	/**
	 * Cycle変更時
	 */
	protected void changedCycle() {

		// Only the monthly cycle uses a due day.
		PaymentTermCycle unit = (PaymentTermCycle) editView.cboCycle.getSelectedItemValue();

		// For other cycles the field is read-only and cleared, so reflectHdr never saves a stale
		// day.
		editView.ctrlDueDate.setEditable(PaymentTermCycle.MONTHLY == unit);

		if (PaymentTermCycle.MONTHLY != unit) {
			editView.ctrlDueDate.clear();
		}
	}

	/**
	 * 会社変更時、情報再取得
	 */
	protected void changedCompany() {


		// An empty company code falls back to the dialog's own company, which is also written back
		// into the field.
		String companyCode = editView.ctrlCompanyVessel.getCompanyCode();
		if (Util.isNullOrEmpty(companyCode)) {

			// The company lookup is refilled, so the user sees which company is in effect.
			editView.ctrlCompanyVessel.setCompanyEntity(getCompany());
			companyCode = getCompanyCode();
		}

		// 部門検索条件
		editView.ctrlDept.getSearchCondition().setCompanyCode(companyCode);
		// 取引先検索条件
		editView.ctrlCustomer.getSearchCondition().setCompanyCode(companyCode);
		// 支払条件
		editView.ctrlAccount.getSearchCondition().setCompanyCode(companyCode);
		// ブローカー検索条件
		editView.btnBroker.getSearchCondition().setCompanyCode(companyCode);

		try {

			// The current selection is kept by value, so it can be selected again once the combo's
			// model has been replaced.
			String itemCode = Util.avoidNull(editView.cboAddCommItem.getSelectedItemValue());

			//Add. Comm Item
			TComboBox combo = new TComboBox();//ダミー

			// Add. Comm items are filtered by the selected company, the contract type and the
			// COMMISSION control type.
			List<TCItem> list = getTcItemList(ItemControlType.COMMISSION);
			if (list != null) {
				for (TCItem item : list) {
					combo.addTextValueItem(item.getTCItemCode(), item.getTCItemNamek());
				}
			}

			// The throwaway TComboBox only builds a model, which then replaces the dialog combo's
			// model in one step.
			editView.cboAddCommItem.getComboBox().setModel(combo.getModel());
			// The previous item is selected again by value.
			editView.cboAddCommItem.setSelectedItemValue(itemCode);

			String itemCode1 = Util.avoidNull(editView.cboCVEItem.getSelectedItemValue());

			//C.V.E Item
			TComboBox combo1 = new TComboBox();//ダミー

			List<TCItem> list1 = getTcItemList(ItemControlType.CVE);
			if (list1 != null) {
				for (TCItem item : list1) {
					combo1.addTextValueItem(item.getTCItemCode(), item.getTCItemNamek());
				}
			}

			editView.cboCVEItem.getComboBox().setModel(combo1.getModel());
			editView.cboCVEItem.setSelectedItemValue(itemCode1);

			//Hire Table - HIRE CD
			Map<String, String> map = new HashMap<String, String>();

			TComboBox combo2 = new TComboBox();//ダミー

			List<TCItem> list2 = getTcItemList(ItemControlType.HIRE);

			if (list2 != null) {
				// The hire item lists get a leading blank entry, but only when items exist; with
				// no items the editor combo is empty.
				combo2.addTextValueItem("", "");

				for (TCItem item : list2) {
					combo2.addTextValueItem(item.getTCItemCode(), item.getTCItemNames());
					map.put(item.getTCItemCode(), item.getTCItemNames());
				}
			}

			// This combo serves as the HIRE_ITEM cell editor, so existing cells have to be
			// re-mapped below.
			editView.cboHIRE_TBL_HIRE_ITEM.setModel(combo2.getModel());

			// Each row keeps its item code when the new list still has it, with the name
			// refreshed; otherwise the cell becomes blank.
			for (int row = 0; row < getTable().getRowCount(); row++) {

				String itemCode2 = Util.avoidNull(getComboValueAt(getTable(), row, TccHireColumns.HIRE_ITEM));

				TTextValue value = new TTextValue("", "");

				if (map.containsKey(itemCode2)) {
					value = new TTextValue(map.get(itemCode2), itemCode2);
				}

				getTable().setRowValueAt(value, row, TccHireColumns.HIRE_ITEM);
			}

                        //Hire Table - BBCHIRE CD
			Map<String, String> map1 = new HashMap<String, String>();

			TComboBox combo3 = new TComboBox();//ダミー

			List<TCItem> list3 = getTcItemList(ItemControlType.BBC_HIRE);

			if (list3 != null) {
				combo3.addTextValueItem("", "");

				for (TCItem item : list3) {
					combo3.addTextValueItem(item.getTCItemCode(), item.getTCItemNames());
					map1.put(item.getTCItemCode(), item.getTCItemNames());
				}
			}

			editView.cboHIRE_TBL_BBCHIRE_ITEM.setModel(combo3.getModel());

			for (int row = 0; row < getTable().getRowCount(); row++) {

				String itemCode2 = Util.avoidNull(getComboValueAt(getTable(), row, TccHireColumns.BBC_HIRE_ITEM));

				TTextValue value = new TTextValue("", "");

				if (map1.containsKey(itemCode2)) {
					value = new TTextValue(map1.get(itemCode2), itemCode2);
				}

				getTable().setRowValueAt(value, row, TccHireColumns.BBC_HIRE_ITEM);
			}

                                 //Hire Table - SMFEE CD
			Map<String, String> map2 = new HashMap<String, String>();

			TComboBox combo4 = new TComboBox();//ダミー

			List<TCItem> list4 = getTcItemList(ItemControlType.SM_FEE);

			if (list4 != null) {
				combo4.addTextValueItem("", "");

				for (TCItem item : list4) {
					combo4.addTextValueItem(item.getTCItemCode(), item.getTCItemNames());
					map2.put(item.getTCItemCode(), item.getTCItemNames());
				}
			}

			editView.cboHIRE_TBL_SMFEE_ITEM.setModel(combo4.getModel());

			for (int row = 0; row < getTable().getRowCount(); row++) {

				String itemCode2 = Util.avoidNull(getComboValueAt(getTable(), row, TccHireColumns.SM_FEE_ITEM));

				TTextValue value = new TTextValue("", "");

				if (map2.containsKey(itemCode2)) {
					value = new TTextValue(map2.get(itemCode2), itemCode2);
				}

				getTable().setRowValueAt(value, row, TccHireColumns.SM_FEE_ITEM);
			}

			//Bunker Table - Bunker
			VesselFeeType type = (VesselFeeType)editView.ctrlContractType.getSelected();

			// Bunker items are reloaded from scratch, so the cache must not keep items of the
			// previous company or contract type.
			tcitemMap = null;
			TCItemCondition condition = new TCItemCondition();
			condition.setCompanyCode(companyCode);
			condition.setItemControlType(ItemControlType.BUNKER);
			condition.setVesselFeeType(type);

			// Filtered by company, BUNKER control type and contract type, like the other item
			// lists.
			List<TCItem> list5 = (List<TCItem>) request(TCItemManager.class, "get", condition);

			TTable tbl = editView.tblBOD;

			// Every bunker type cell is blanked in both tables, since old codes may not exist for
			// the new company.
			for (int row = 0; row < tbl.getRowCount(); row ++) {
				tbl.setRowValueAt(convertTcItemCombo(null), row, TccBunkerColumns.BUNKER_TYPE);
			}

			tbl = editView.tblBOR;

			for (int row = 0; row < tbl.getRowCount(); row ++) {
				tbl.setRowValueAt(convertTcItemCombo(null), row, TccBunkerColumns.BUNKER_TYPE);
			}

			// Both bunker editor combos are emptied before refilling, so items do not pile up
			// across changes.
			editView.cboDEL_TBL_BUNKER.removeAllItems();
			editView.cboREDEL_TBL_BUNKER.removeAllItems();

			// The cache is created lazily, so it stays null when no bunker items come back.
			if (list5 != null && !list5.isEmpty()) {

				for (TCItem one : list5) {

					if (tcitemMap == null) {
						tcitemMap = new HashMap<String, TCItem>();
					}

					tcitemMap.put(one.getTCItemCode(), one);

					editView.cboDEL_TBL_BUNKER.addTextValueItem(one.getTCItemCode(), one.getTCItemNames());
					editView.cboREDEL_TBL_BUNKER.addTextValueItem(one.getTCItemCode(), one.getTCItemNames());
				}
			}
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * @param itemCode
	 * @return TEXT/VALUE
	 * @throws TException
	 */
	protected TTextValue convertTcItemCombo(String itemCode) throws TException {

		// A blank code gives a blank text/value pair without any lookup.
		if (Util.isNullOrEmpty(itemCode)) {
			return new TTextValue("", "");
		}

		TCItem tcitem = null;
		// The cache is tried first; a miss falls back to one server lookup per code.
		if (tcitemMap != null && tcitemMap.containsKey(itemCode)) {
			tcitem = tcitemMap.get(itemCode);
		}

		if (tcitem == null) {
			// getTcItem searches by the dialog's company code and item code only, without the
			// contract type filter.
			tcitem = getTcItem(itemCode);
		}

		// Unknown codes show as blank rather than as the raw code.
		if (tcitem == null || Util.isNullOrEmpty(tcitem.getTCItemCode())) {
			return new TTextValue("", "");
		}

		if (tcitemMap == null) {
			tcitemMap = new HashMap<String, TCItem>();
		}

		// Found items are cached even after changedCompany, so later rows with the same code skip
		// the server.
		tcitemMap.put(itemCode, tcitem);

		// The pair is (name, code), the text/value order used for every TTextValue in this class.
		return new TTextValue(tcitem.getTCItemNames(), itemCode);
	}

	/**
	 * @param itemCode
	 * @return tcitem
	 * @throws TException
	 */
	protected TCItem getTcItem(String itemCode) throws TException {

		// Uses getCompanyCode, the dialog's company, not the company currently selected on screen.
		TCItemCondition condition = new TCItemCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setTCItemCode(itemCode);

		// Returns whatever the manager's getWithoutJoin answers, possibly null.
		return (TCItem) request(TCItemManager.class, "getWithoutJoin", condition);
	}

	/**
	 *
	 */
	protected void setBrokerValue() {

		// Fills the selected brokerage row from the broker just picked in the lookup.
		TTable tbl = editView.tblBroker;

		// With no row selected, the pick is ignored and the lookup keeps its value.
		if (!tbl.isSelectedRow()) return;

		String code = editView.btnBroker.getCode();
		String name = editView.btnBroker.getNames();
		int row = tbl.getSelectedRow();

		// The lookup is cleared so the next pick starts empty.
		editView.btnBroker.clear();

		// A fresh bean replaces the row's bean. Rate and unit are carried over from the cells;
		// code and name come from the lookup.
		TC_CTRT_BROKERAGE bean = new TC_CTRT_BROKERAGE();
		bean.setBR_CODE(code);
		bean.setBR_NAME(name);
		bean.setBR(getBigDecimalNULLAt(tbl, row, TccBrokerageColumns.RATE));

		// The unit is set only when the combo holds a value; otherwise the bean keeps its default.
		Object unit = getComboValueAt(tbl, row, TccBrokerageColumns.UNIT);
		if(!Util.isNullOrEmpty(unit)){
			bean.setBR_UNIT((Integer)unit);
		}

		addTblBrokerRow(bean, row, false);
	}

	/**
	 * @param tbl
	 * @param row
	 */
	protected void calcBunkerAmount(TTable tbl, int row){

		// Non-USD codes fall back to the key currency, which decides the rounding.
		String curCode  = Util.avoidNull(editView.cboCur.getSelectedItemValue());
		Currency currency = equals(curCode, usdCurrency.getCode()) ? usdCurrency : keyCurrency;

		BigDecimal price = getBigDecimalNVLAt(tbl, row, TccBunkerColumns.PRICE);	//Price
		BigDecimal quantity = getBigDecimalNVLAt(tbl, row, TccBunkerColumns.QUANTITY);	//Quantity
		// Blank cells count as zero. Example: price 500 times quantity 120 gives 60000, rounded to
		// the currency's places.
		BigDecimal amount = multiply(price, quantity, currency.getDecimalPoint());

		tbl.setRowValueAt(amount, row, TccBunkerColumns.AMOUNT);
	}

	/**
	 *
	 */
	protected void summaryBOD(){

		// The delivery total covers every row, including those without a bunker type; an empty
		// table gives 0.
		TTable tbl = editView.tblBOD;

		BigDecimal amount = BigDecimal.ZERO;
		for (int row = 0; row < tbl.getRowCount(); row++) {
			// Blank amounts count as zero.
			amount = add(amount, getBigDecimalNVLAt(tbl, row, TccBunkerColumns.AMOUNT));
		}

		editView.ctrlDEL_TOTAL.setNumber(amount);
	}

	/**
	 *
	 */
	protected void summaryBOR(){

		// The re-delivery total follows the same rule as summaryBOD.
		TTable tbl = editView.tblBOR;

		BigDecimal amount = BigDecimal.ZERO;
		for (int row = 0; row < tbl.getRowCount(); row++) {
			amount = add(amount, getBigDecimalNVLAt(tbl, row, TccBunkerColumns.AMOUNT));
		}

		editView.ctrlREDEL_TOTAL.setNumber(amount);
	}

	/**
	 * @param row
	 */
	protected void setHireDays(int row) {

		// DAYS is written as 0 when FROM or TO is blank, so totals never use an old count.
		TTable ss = editView.tblHire;

		if (Util.isNullOrEmpty(ss.getRowValueAt(row, TccHireColumns.FROM)) || Util.isNullOrEmpty(ss.getRowValueAt(row, TccHireColumns.TO))) {
			ss.setRowValueAt(BigDecimal.ZERO, row, TccHireColumns.DAYS);
			return;
		}

		Date dateFrom = null;
		Date dateTo = null;
		BigDecimal intDays = BigDecimal.ZERO;
		String strDays = null;

		try {
			dateFrom = getDateNEAt(row, TccHireColumns.FROM);
			dateTo = getDateNEAt(row, TccHireColumns.TO);

			// getDayCount gives the number of days between the two dates. The value is written as
			// text, and DAYS_DIGITS decides its display through the column editor.
			intDays = getDayCount(dateFrom, dateTo);
			strDays = Util.avoidNull(intDays);

			ss.setRowValueAt(strDays, row, TccHireColumns.DAYS);

		} catch (Exception e) {
			// Parsing or counting failures go to errorHandler and leave DAYS as it was.
			errorHandler(e);
		}
	}

	/**
	 *
	 */
	protected void summaryTotalHire() {

		// Hire total is the sum of days times hire rate over all rows. Example: 30 days at 10000
		// plus 15 days at 12000 gives 480000.
		TTable tbl = editView.tblHire;

		String curCode  = Util.avoidNull(editView.cboCur.getSelectedItemValue());
		Currency currency = equals(curCode, usdCurrency.getCode()) ? usdCurrency : keyCurrency;

		BigDecimal decDays = BigDecimal.ZERO;
		BigDecimal decHireRate = BigDecimal.ZERO;
		BigDecimal decHire = BigDecimal.ZERO;
		BigDecimal decTotal = BigDecimal.ZERO;

		int rowCount = tbl.getRowCount();

		for (int row = 0; row < rowCount; row++) {
			decDays = getBigDecimalNVLAt(tbl, row, TccHireColumns.DAYS);
			decHireRate = getBigDecimalNVLAt(tbl, row, TccHireColumns.HIRE_RATE);
			// Each row is rounded to the currency's places before being added, so the total is a
			// sum of rounded row amounts.
			decHire = multiply(decDays, decHireRate, currency.getDecimalPoint());
			decTotal = add(decTotal, decHire);
		}

		editView.ctrlHIRE_TOTAL.setNumber(decTotal);
	}

        /**
	 *
	 */
	protected void summaryTotalBBCHire() {

		// Same calculation, with the BBC hire rate.
		TTable tbl = editView.tblHire;

		String curCode  = Util.avoidNull(editView.cboCur.getSelectedItemValue());
		Currency currency = equals(curCode, usdCurrency.getCode()) ? usdCurrency : keyCurrency;

		BigDecimal decDays = BigDecimal.ZERO;
		BigDecimal decBBCHireRate = BigDecimal.ZERO;
		BigDecimal decBBCHire = BigDecimal.ZERO;
		BigDecimal decTotal = BigDecimal.ZERO;

		int rowCount = tbl.getRowCount();

		for (int row = 0; row < rowCount; row++) {
			decDays = getBigDecimalNVLAt(tbl, row, TccHireColumns.DAYS);
			decBBCHireRate = getBigDecimalNVLAt(tbl, row, TccHireColumns.BBCHIRE_RATE);
			decBBCHire = multiply(decDays, decBBCHireRate, currency.getDecimalPoint());
			decTotal = add(decTotal, decBBCHire);
		}

		editView.ctrlBBC_TOTAL.setNumber(decTotal);
	}

        /**
	 *
	 */
	protected void summaryTotalSmFee() {

		// Same calculation, with the SM fee rate.
		TTable tbl = editView.tblHire;

		String curCode  = Util.avoidNull(editView.cboCur.getSelectedItemValue());
		Currency currency = equals(curCode, usdCurrency.getCode()) ? usdCurrency : keyCurrency;

		BigDecimal decDays = BigDecimal.ZERO;
		BigDecimal decSmFeeRate = BigDecimal.ZERO;
		BigDecimal decSmFee = BigDecimal.ZERO;
		BigDecimal decTotal = BigDecimal.ZERO;

		int rowCount = tbl.getRowCount();

		for (int row = 0; row < rowCount; row++) {
			decDays = getBigDecimalNVLAt(tbl, row, TccHireColumns.DAYS);
			decSmFeeRate = getBigDecimalNVLAt(tbl, row, TccHireColumns.SMFEE_RATE);
			decSmFee = multiply(decDays, decSmFeeRate, currency.getDecimalPoint());
			decTotal = add(decTotal, decSmFee);
		}

		editView.ctrlSMFEE_TOTAL.setNumber(decTotal);
	}

	/**
	 * @param company
	 * @param fm
	 * @param mordal
	 */
	public void createView(Company company, Frame fm, boolean mordal) {

		// The view comes first, because everything below configures its controls.
		editView  = new TC0070TCContractDialog(company, fm, mordal);
		mainCtrl = new TC0070TCContractPanelCtrl();

		// keyCurrency and usdCurrency must be set before setDigits and before the combo, which
		// offers exactly these two codes.
		keyCurrency = getCompany().getAccountConfig().getKeyCurrency();
		usdCurrency = getCompany().getUSD();

		// A throwaway TComboBox builds the currency model, which the dialog combo then takes over.
		TComboBox combo = new TComboBox();
		combo.addTextValueItem(keyCurrency.getCode(), getWord(keyCurrency.getCode()));
		combo.addTextValueItem(usdCurrency.getCode(), getWord(usdCurrency.getCode()));

		editView.cboCur.getComboBox().setModel(combo.getModel());

		// initSprd receives the days precision for the table editors.
		editView.initSprd(DAYS_DIGITS);

		// Decimal places must be set before any data arrives; dispatch calls setDigits again after
		// selecting the stored currency.
		setDigits();

		// Listeners are attached last, once every control and model exists.
		addEvent();
	}

	/**
	 * @param bean
	 * @param row
	 * @param isInsert
	 */
	protected void addTblHireRow(TC_CTRT_HIRE bean, int row, boolean isInsert) {

		// Item pairs stay blank unless the bean has a code; a null name shows as empty text.
		TTextValue hireItem = new TTextValue("", "");
		TTextValue bbcItem = new TTextValue("", "");
		TTextValue smfeeItem = new TTextValue("", "");

		if (bean != null && !Util.isNullOrEmpty(bean.getHIRE_ITEM_CODE())) {
			hireItem = new TTextValue(Util.avoidNull(bean.getHIRE_ITEM_NAME()), bean.getHIRE_ITEM_CODE());
		}

                if (bean != null && !Util.isNullOrEmpty(bean.getBBC_HIRE_ITEM_CODE())) {
			bbcItem = new TTextValue(Util.avoidNull(bean.getBBC_HIRE_ITEM_NAME()), bean.getBBC_HIRE_ITEM_CODE());
		}

                if (bean != null && !Util.isNullOrEmpty(bean.getSM_FEE_ITEM_CODE())) {
			smfeeItem = new TTextValue(Util.avoidNull(bean.getSM_FEE_ITEM_NAME()), bean.getSM_FEE_ITEM_CODE());
		}

		// Values are added in TccHireColumns order: BEAN, HIRE_TYPE, FROM, TO, DAYS, the three
		// rates, the three items, REMARK. Reordering the enum or this list breaks every column
		// lookup.
		List<Object> list = new ArrayList<Object>();
		// The row stores the result of clone, not the caller's bean; bean must not be null.
		list.add(bean.clone());
		// STS is shown as the revise checkbox.
		list.add(BooleanUtil.toBoolean(bean.getSTS()));
		list.add(bean.getFROM_DATE());
		list.add(bean.getTO_DATE());
		list.add(RDec(bean.getDAYS(), DAYS_DIGITS));
		list.add(RDec(bean.getHIRE_RATE()));
		list.add(RDec(bean.getBBC_HIRE()));
                list.add(RDec(bean.getSM_FEE()));
		list.add(hireItem);
                list.add(bbcItem);
                list.add(smfeeItem);
                list.add(bean.getRMK());

		// true inserts a new row at that index; false replaces the row already there.
		if (isInsert) {
			editView.tblHire.insertRow(row, list);

		} else {
			editView.tblHire.modifyRow(row, list);
		}
	}

	/**
	 * @param bean
	 * @param row
	 * @param isInsert
	 */
	protected void addTblBrokerRow(TC_CTRT_BROKERAGE bean, int row, boolean isInsert) {

		// The unit shows its localized name, with the unit value kept as the combo value.
		TTextValue value = new TTextValue(getWord(TCCommissionUnit.getName(bean.getBR_UNIT())), bean.getBR_UNIT());

		List<Object> list = new ArrayList<Object>();
		list.add(bean);
		list.add(bean.getBR_CODE());
		list.add(bean.getBR_NAME());
		// A null rate is displayed as 0.
		list.add(RDec(bean.getBR() == null ? BigDecimal.ZERO : bean.getBR()));
		list.add(value);

		if (isInsert) {
			editView.tblBroker.insertRow(row, list);

		} else {
			editView.tblBroker.modifyRow(row, list);
		}

		// Focus goes to the CODE cell of the row just added or changed.
		editView.tblBroker.requestFocus(row, TccBrokerageColumns.CODE);
	}

	/**
	 * @param tbl
	 * @param bean
	 */
	protected void addTblBunkerRow(TTable tbl, TC_CTRT_BUNKER bean) {

		// The bunker type shows its localized word; a blank type stays blank.
		TTextValue bunkerType = new TTextValue("", "");

		if (bean != null && !Util.isNullOrEmpty(bean.getBUNKER_TYPE())) {
			bunkerType = new TTextValue(getWord(bean.getBUNKER_TYPE()), bean.getBUNKER_TYPE());
		}

		TTextValue bunkerUnit = new TTextValue("", "");

		// A UNIT of -1 falls back to the label of unit 1.
		if (bean != null && bean.getUNIT() != -1) {
			bunkerUnit = new TTextValue(getWord(TCBunkerUnit.getName(bean.getUNIT())), bean.getUNIT());
		} else {
			bunkerUnit = new TTextValue(getWord(TCBunkerUnit.getName(1)), bean.getUNIT());
		}

		// Values are added in TccBunkerColumns order: BEAN, BUNKER_TYPE, PRICE, QUANTITY, UNIT,
		// AMOUNT.
		List<Object> list = new ArrayList<Object>();
		list.add(bean);
		list.add(bunkerType);
		list.add(RDec(bean.getPRICE()));
		list.add(RDec(bean.getQUANTITY()));
		list.add(bunkerUnit);
		list.add(RDec(bean.getAMOUNT()));

		// Bunker rows are appended at the end of the table.
		tbl.addRow(list);
	}

	/**
	 * Time Charter In/Out（Customer変更）
	 */
	protected void changedContractType() {

		// Nothing happens while no contract type is selected.
		VesselFeeType type = (VesselFeeType) editView.ctrlContractType.getSelected();

		if (Util.isNullOrEmpty(type)) {
			return;
		}

		// The customer button label changes with In or Out; checkDialog reuses this label in its
		// required-field message.
		editView.ctrlCustomer.btn.setText(getWord(type.getCustomerName()));

		// 会社変更と同様の処理
		changedCompany();
	}

	/**
	 * 小数点桁数設定
	 */
	protected void setDigits() {

		// Total length allowed for every numeric field set below.
		final int max = 13;

		String curCode  = Util.avoidNull(editView.cboCur.getSelectedItemValue());
		// Here a code that matches the key currency gives the key currency and anything else gives
		// USD.
		Currency currency = Util.equals(curCode, keyCurrency.getCode()) ? keyCurrency : usdCurrency;

		// Sprd-BOD
		editView.numDEL_TBL_PRICE.setMaxLength(max, currency.getDecimalPoint());
		editView.numDEL_TBL_QUANTITY.setMaxLength(max, QTY_DIGITS);
		editView.numDEL_TBL_AMOUNT.setMaxLength(max, currency.getDecimalPoint());
		// Sprd-BOR
		editView.numREDEL_TBL_PRICE.setMaxLength(max, currency.getDecimalPoint());
		editView.numREDEL_TBL_QUANTITY.setMaxLength(max, QTY_DIGITS);
		editView.numREDEL_TBL_AMOUNT.setMaxLength(max, currency.getDecimalPoint());
		// Total
		editView.ctrlDEL_TOTAL.setMaxLength(max, currency.getDecimalPoint());
		editView.ctrlREDEL_TOTAL.setMaxLength(max, currency.getDecimalPoint());
		// Sprd-Hire
		editView.numHIRE_TBL_HIRE_RATE.setMaxLength(max, currency.getDecimalPoint());
                editView.numHIRE_TBL_BBCHIRE_RATE.setMaxLength(max, currency.getDecimalPoint());
                editView.numHIRE_TBL_SMFEE_RATE.setMaxLength(max, currency.getDecimalPoint());

		// Total
		editView.ctrlHIRE_TOTAL.setMaxLength(max, currency.getDecimalPoint());
                editView.ctrlBBC_TOTAL.setMaxLength(max, currency.getDecimalPoint());
                editView.ctrlSMFEE_TOTAL.setMaxLength(max, currency.getDecimalPoint());
		// Other
		editView.ctrlCVE.setMaxLength(max, currency.getDecimalPoint());
		editView.ctrlBBonus.setMaxLength(max, currency.getDecimalPoint());
		editView.ctrlRBonus.setMaxLength(max, currency.getDecimalPoint());
		editView.numOther.setMaxLength(max, currency.getDecimalPoint());
		// Brokerage
		editView.numBRKRG_TBL_RATE.setMaxLength(max, currency.getDecimalPoint());

		// Existing cells are redrawn when the currency switches: price, amount and rate cells
		// at the new places, quantity cells at QTY_DIGITS.
		TTable tbl = editView.tblBOD;

		// Bunker tables: quantities at QTY_DIGITS, price and amount at the currency's places.
		for (int row = 0; row < tbl.getRowCount(); row++) {

			for (TccBunkerColumns col : TccBunkerColumns.values()) {

				switch (col) {
					case QUANTITY: {
						BigDecimal num = getBigDecimalNVLAt(tbl, row, col);
						tbl.setRowValueAt(RDec(num, QTY_DIGITS), row, col);
						break;
					}
					case PRICE:
					case AMOUNT: {
						BigDecimal num = getBigDecimalNVLAt(tbl, row, col);
						tbl.setRowValueAt(RDec(num, currency.getDecimalPoint()), row, col);
						break;
					}
					default: {
						break;
					}
				}
			}
		}

		tbl = editView.tblBOR;

		for (int row = 0; row < tbl.getRowCount(); row++) {

			for (TccBunkerColumns col : TccBunkerColumns.values()) {

				switch (col) {
					case QUANTITY: {
						BigDecimal num = getBigDecimalNVLAt(tbl, row, col);
						tbl.setRowValueAt(RDec(num, QTY_DIGITS), row, col);
						break;
					}
					case PRICE:
					case AMOUNT: {
						BigDecimal num = getBigDecimalNVLAt(tbl, row, col);
						tbl.setRowValueAt(RDec(num, currency.getDecimalPoint()), row, col);
						break;
					}
					default: {
						break;
					}
				}
			}
		}

		// Brokerage rates are re-rounded to the currency's places as well.
		tbl = editView.tblBroker;

		for (int row = 0; row < tbl.getRowCount(); row++) {

			for (TccBrokerageColumns col : TccBrokerageColumns.values()) {

				switch (col) {
					case RATE: {
						BigDecimal num = getBigDecimalNVLAt(tbl, row, col);
						tbl.setRowValueAt(RDec(num, currency.getDecimalPoint()), row, col);
						break;
					}
					default: {
						break;
					}
				}
			}
		}

		// In the hire table only the three rate columns are re-rounded; DAYS keeps DAYS_DIGITS.
		for (int row = 0; row < getTable().getRowCount(); row++) {

			for (TccHireColumns col : TccHireColumns.values()) {
				switch (col) {
					case HIRE_RATE:
                                        case BBCHIRE_RATE:
                                        case SMFEE_RATE:
					{
						BigDecimal num = getBigDecimalNVLAt(row, col);
						getTable().setRowValueAt(RDec(num, currency.getDecimalPoint()), row, col);
						break;
					}
					default: {
						break;
					}
				}
			}
		}
	}

	/**
	 * @return チェックフラグ
	 */
	protected boolean checkDialog() {

		// Lay Period
		if (!Util.isNullOrEmpty(editView.dateLayCan.dateFrom.getValue())
		    && !Util.isNullOrEmpty(editView.dateLayCan.dateTo.getValue())
		    && !Util.isSmallerThenByYMD(editView.dateLayCan.getValueFrom(), editView.dateLayCan.getValueTo())) {

			// The first failing check shows its message, focuses the field and returns false;
			// later checks do not run.
			showMessage(editView, "W00035", editView.dateLayCan.getDateFrom().getLabelText());
			editView.dateLayCan.dateFrom.requestTextFocus();
			return false;
		}

		// Company
		if (Util.isNullOrEmpty(editView.ctrlCompanyVessel.getCompanyCode())) {
			// Company and vessel are required in turn.
			showMessage(editView, "W01040", "C03722");
			editView.ctrlCompanyVessel.ctrlCompany.requestTextFocus();
			return false;
		}

		// Vessel
		if (Util.isNullOrEmpty(editView.ctrlCompanyVessel.getVesselCode())) {
			showMessage(editView, "W01040", "C00922");
			editView.ctrlCompanyVessel.ctrlVessel.requestTextFocus();
			return false;
		}

		// Charterer
		if (Util.isNullOrEmpty(editView.ctrlCustomer.getCode())) {

			showMessage(editView, "W01040", editView.ctrlCustomer.btn.getText());
			editView.ctrlCustomer.requestTextFocus();
			return false;
		}

		// Contract#
		if (Util.isNullOrEmpty(editView.ctrlContractNo.getValue())) {
			showMessage(editView, "W01040", editView.ctrlContractNo.getLabelText());
			editView.ctrlContractNo.requestTextFocus();
			return false;
		}

		// CP Date
		if (Util.isNullOrEmpty(editView.dateCPDate.getValue())) {
			showMessage(editView, "W01040", "C01370");
			editView.dateCPDate.requestTextFocus();
			return false;
		}

		// Fix Duration
		if (Util.isNullOrEmpty(editView.ctrlFixDuration.getValue())) {
			showMessage(editView, "W01040", "FIX DURATION");
			editView.ctrlFixDuration.requestTextFocus();
			return false;
		}

		// Delivery
		if (Util.isNullOrEmpty(editView.ctrlDEL.getValue())) {
			showMessage(editView, "W01040", "COW152");
			editView.ctrlDEL.requestFocus();
			return false;
		}

		// Re-Delivery
		if (Util.isNullOrEmpty(editView.ctrlREDEL.getValue())) {
			showMessage(editView, "W01040", "COW178");
			editView.ctrlREDEL.requestFocus();
			return false;
		}

		// Delivery must come before re-delivery.
		if (!isSmallerThen(editView.ctrlDEL.getValue(), editView.ctrlREDEL.getValue())) {
			showMessage(editView, "W00035", "COW231");
			editView.ctrlDEL.requestFocus();
			return false;
		}

		// Cycle = Monthly and Due DateがNull
		if (PaymentTermCycle.MONTHLY == editView.cboCycle.getSelectedItemValue()
		    && DecimalUtil.isNullOrZero(editView.ctrlDueDate.getBigDecimal())) {

			showMessage(editView, "W01040", "COP431");
			editView.ctrlDueDate.requestFocus();
			return false;
		}

		// HIRE
		TTable hire = editView.tblHire;

		// At least one hire row is required.
		if (hire.getRowCount() <= 0) {

			showMessage(editView, "W01040", getWord("CTC0063"));
			editView.btnHIRE_ADD.requestFocus();
			return false;
		}

		// Hire入力チェック
		for (int row = 0; row < hire.getRowCount(); row++) {

			// Row numbers in messages are 1-based.
			if (Util.isNullOrEmpty(getObjectAt(row, TccHireColumns.FROM))) {
				showMessage(editView, "W00180", row + 1, TccHireColumns.FROM.getName());
				hire.requestFocus(row, TccHireColumns.FROM);
				return false;
			}
			if (Util.isNullOrEmpty(getObjectAt(row, TccHireColumns.TO))) {
				showMessage(editView, "W00180", row + 1, TccHireColumns.TO.getName());
				hire.requestFocus(row, TccHireColumns.TO);
				return false;
			}

			// Each row's FROM must be before its TO; rows are not compared with each other here.
			Date from = getDateNEAt(row, TccHireColumns.FROM);
			Date to = getDateNEAt(row, TccHireColumns.TO);
			if (!isSmallerThen(from, to)) {
				showMessage(editView, "W00035", getWord("CTC0063"));
				hire.requestFocus(row, TccHireColumns.FROM);
				return false;
			}
		}

		// 空行は削除する
		TTable bro = editView.tblBroker;

		// Brokerage rows without a code are deleted, walking from the bottom so earlier indices
		// stay valid. checkDialog therefore changes the table even when it passes.
		for (int row = bro.getRowCount() - 1; row >= 0; row--) {
			if (Util.isNullOrEmpty(getObjectAt(bro, row, TccBrokerageColumns.CODE))) {
				btnDel_Click(bro, row);
			}
		}

		// Every check passed and the blank brokerage rows are gone.
		return true;
	}

	/**
	 * [F9]Settle
	 */
	protected void btnSettle_Click() {
		try {
			// Validation comes first, and it also removes blank brokerage rows before reflect
			// reads them.
			if (!checkDialog()) {
				return;
			}

			// 修正(0)以外の場合、既存データの存在チェック
			if (mode != 0) {

				// In modes 1 and 2 the key (company, vessel, contract number, customer, type) must
				// not exist yet; a lookup failure counts as not existing.
				if (isRecord()) {
					showMessage(editView, "W00118", "C03518");
					editView.ctrlCompanyVessel.ctrlVessel.requestTextFocus();
					return;
				}
			}

			// The user must confirm; on cancel, focus returns to the button.
			if (!showConfirmMessage(editView, "Q00004")) {
				editView.btnSettle.requestFocus();
				return;
			}

			// The contract is rebuilt from the screen.
			TcContract bean = reflect();

			// 新規(1:参照, 2:作成)は登録、それ以外は更新
			if(mode == 2 || mode == 1){
				request(getModelClass(), "entry", bean);
			}
			else{
				// Any other mode, meaning modify, updates the existing record.
				request(getModelClass(), "modify", bean);
			}

			// リスト更新した場合
			TC_CTRT_HDR hdr = bean.getHeader();
			// Reloading in mode 0 locks the record, sets result and locks its key fields, so the
			// dialog continues as a modify screen.
			init(0, hdr);

		} catch (Exception e) {
			// On failure the dialog stays open with its input intact.
			errorHandler(e);
		}
	}

	/**
	 * [F5]明細編集
	 */
	protected void btnSchedule_Click() {

		try {
			// 作成モードまたは、更新モードの中に
			// 画面の値が修正され場合
			if (mode == 2 || mode == 1 || !compareDialog()) {

				// Schedules can be edited only in modify mode and only after unsaved changes have
				// been settled, because the schedule dialog works from result.
				showMessage(editView, "I00663");
				return;
			}

			// The dialog is built from result, which holds the settled contract.
			TC0070TCPaymentScheduleDialogCtrl ctrl = createScheduleDialog();

			// When the schedule dialog is not confirmed, nothing is reloaded.
			if (!ctrl.show()){
				return;
			}

			// リスト更新した場合
			TC_CTRT_HDR hdr = result.getHeader();
			// The contract is reloaded in mode 0 so the screen shows what the schedule dialog
			// saved.
			init(0, hdr);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @return TcContract
	 */
	protected TcContract reflect() {

		// The contract is assembled from four parts: header, bunker lines, hire lines and
		// brokerage lines.
		TcContract bean = new TcContract();

		//-----------------------ヘッダ（ヘッダ情報）-----------------------//

		TC_CTRT_HDR hdr = reflectHdr();
		bean.setHeader(hdr);

		//-----------------------明細（Bunker）-----------------------//

		List<TC_CTRT_BUNKER> bnkrList = reflectDtlBunker();
		bean.setBunkerDetails(bnkrList);

		//-----------------------明細（Hire）-----------------------//

		List<TC_CTRT_HIRE> hireList = reflectDtlHire();
		bean.setHireDetails(hireList);

		//-----------------------明細（Brokerage）-----------------------//

		List<TC_CTRT_BROKERAGE> brkrgList = reflectDtlBrokerage();
		bean.setBrokerageDetails(brkrgList);

		return bean;
	}

	/**
	 * @return ヘッダ情報
	 */
	protected TC_CTRT_HDR reflectHdr() {

		// A new contract starts from an empty header.
		TC_CTRT_HDR hdr = new TC_CTRT_HDR();

		// In modify mode the loaded header is cloned, so fields the dialog does not write, such as
		// slip numbers, carry over.
		if (result != null) {
			hdr = result.getHeader().clone();
		}

		// Combo values are cast to their enum types and read for their code or value; a combo with
		// nothing selected cannot be saved.
		VesselFeeType type = (VesselFeeType)editView.ctrlContractType.getSelected();

		// Time Charter In/Out
		hdr.setCNT_TYPE(type.value);
		// 会社コード
		hdr.setKAI_CODE(getCompanyCode());
		// Company Code
		hdr.setCMP_CODE(editView.ctrlCompanyVessel.ctrlCompany.getCode());
		// Company NAME
		hdr.setCMP_NAME(editView.ctrlCompanyVessel.ctrlCompany.getNames());
		// Vessel Code
		hdr.setVSL_CODE(editView.ctrlCompanyVessel.ctrlVessel.getCode());
		// Vessel Name
		hdr.setVSL_NAME(editView.ctrlCompanyVessel.ctrlVessel.getNames());
		// Department Code
		hdr.setDEP_CODE(editView.ctrlDept.getCode());
		// Department Name
		hdr.setDEP_NAME(editView.ctrlDept.getNames());
		// Charterer
		hdr.setTRI_CODE(editView.ctrlCustomer.getCode());
		// Account Code
		hdr.setTJK_CODE(editView.ctrlAccount.getCode());
		// Contract#
		hdr.setCNT_NO(editView.ctrlContractNo.getValue());
		// CP Date
		hdr.setCP_DATE(editView.dateCPDate.getValue());
		// Lay PeriodFrom
		hdr.setLC_FROM(editView.dateLayCan.dateFrom.getValue());
		// Lay PeriodTo
		hdr.setLC_TO(editView.dateLayCan.dateTo.getValue());
		// CP Form
		hdr.setCP_FORM(editView.ctrlCPForm.getValue());
		// Del. Position
		hdr.setDE_PS(editView.ctrlDelPosition.getValue());
		// Redel. Position
		hdr.setRE_PS(editView.ctrlRedelPosition.getValue());
		// Time Count In
		hdr.setTM_CNT(((TimeCountIn)editView.cboTimeIn.getSelectedItemValue()).code);
		// Fix Duration
		hdr.setFIX_DUR(editView.ctrlFixDuration.getBigDecimal());
		// Fix Unit
		hdr.setFIX_UNIT(((FixDurationUnit)editView.cboFixDuration.getSelectedItemValue()).code);
		// Fix Duration Remark
		hdr.setDUR_RMK(editView.ctrlDurRemark.getValue());
		// Delivery
		hdr.setDEL_DATE(editView.ctrlDEL.getValue());
		// Delivery Position
		hdr.setDEL_PORT(editView.ctrlDEL_PORT.getText());
		// Delivery Remark
		hdr.setDEL_RMK(editView.ctrlDEL_MEMO.getText());
		// Re-Delivery
		hdr.setREDEL_DATE(editView.ctrlREDEL.getValue());
		// Re-Delivery Position
		hdr.setREDEL_PORT(editView.ctrlREDEL_PORT.getText());
		// Re-Delivery Position Remark
		hdr.setREDEL_RMK(editView.ctrlREDEL_MEMO.getText());
		// Cycle
		hdr.setCYCLE(((PaymentTermCycle)editView.cboCycle.getSelectedItemValue()).value);
		// Due Date
		hdr.setDUE_DATE(editView.ctrlDueDate.getIntValue());
		// Final Currency
		hdr.setCUR_CODE(Util.avoidNull(editView.cboCur.getSelectedItemValue()));
		// Term Remark
		hdr.setPAY_RMK(editView.ctrlTermMemo.getValue());
                // Currency
                hdr.setCurrency(equals(hdr.getCUR_CODE(), usdCurrency.getCode())    ?  usdCurrency : keyCurrency);
		// Hire Type
		hdr.setHIRE_TYPE(((TCHireType)editView.cboHireType.getSelectedItemValue()).code);
		// HIRE Total
		hdr.setTTL_HIRE(editView.ctrlHIRE_TOTAL.getBigDecimal());
                // BBC_HIRE Total
		hdr.setTTL_BBC_HIRE(editView.ctrlBBC_TOTAL.getBigDecimal());
                // SM Fee Total
		hdr.setTTL_SM_FEE(editView.ctrlSMFEE_TOTAL.getBigDecimal());
		// Add. Comm Item
		hdr.setCOMM_ITEM(Util.avoidNull(editView.cboAddCommItem.getSelectedItemValue()));
		// Add. Comm
		hdr.setCOMM(DecimalUtil.toBigDecimalNULL(editView.ctrlAddComm.getValue()));
		// Add. Comm Unit
		hdr.setCOMM_UNIT(((TCCommissionUnit)editView.cboAddCommUnit.getSelectedItemValue()).value);
		// C.V.E Item
		hdr.setCVE_ITEM(Util.avoidNull(editView.cboCVEItem.getSelectedItemValue()));
		// C.V.E
		hdr.setCVE(DecimalUtil.toBigDecimalNULL(editView.ctrlCVE.getValue()));
		// C.V.E Unit
		hdr.setCVE_UNIT(((TCCveUnit)editView.cboCVE.getSelectedItemValue()).value);
		// Bunker Bonus
		hdr.setBB(DecimalUtil.toBigDecimalNULL(editView.ctrlBBonus.getValue()));
		// Redel. Bonus
		hdr.setRB(DecimalUtil.toBigDecimalNULL(editView.ctrlRBonus.getValue()));
		// ILO/HC Bonus
		hdr.setILOHC(DecimalUtil.toBigDecimalNULL(editView.ctrlILOHC.getValue()));
		// D.Comm.
		hdr.setDIS_COMM(editView.ctrlDISCOMM.getBigDecimal());
		// DISCOUNT COMMISSION UNIT
		hdr.setDIS_COMM_UNIT(((TCDisCommissionUnit)editView.ctrlDISCOMM_UNIT.getSelectedItemValue()).value);
		// DISCOUNT COMMISSION TAX
		hdr.setDIS_COMM_TAX(BooleanUtil.toInt(editView.chkDISCOMM_TAX.isSelected()));
		// Other
		hdr.setOTH_RMK(editView.ctrlOther.getValue());
		// Other Bonus
		hdr.setOTH_AMT(DecimalUtil.toBigDecimalNULL(editView.numOther.getValue()));
		// Remark
		hdr.setRMK(editView.ctrlRemark.getValue());

		// The header also carries the currency object, chosen as USD or key currency from
		// CUR_CODE.
		return hdr;
	}

	/**
	 * @return 明細情報（Bunker Table）
	 */
	protected List<TC_CTRT_BUNKER> reflectDtlBunker() {

		// Both bunker tables go into one list, delivery rows first; checkCompareBunker compares by
		// position.
		TTable tbl = null;

		List<TC_CTRT_BUNKER> list = new ArrayList<TC_CTRT_BUNKER>();
		TC_CTRT_BUNKER bean = null;

		// BOD
		tbl = editView.tblBOD;

		for (int row = 0; row < tbl.getRowCount(); row++) {

			// Bunker Typeが未入力
			if (Util.isNullOrEmpty(getComboValueAt(tbl, row, TccBunkerColumns.BUNKER_TYPE))) {
				// Rows without a bunker type are dropped from the contract, including the blank
				// rows clear adds.
				continue;
			}

			// The row's own bean is updated and reused, so its sequence and other hidden fields
			// stay with it.
			bean = (TC_CTRT_BUNKER)getObjectAt(tbl, row, TccBunkerColumns.BEAN);

			// The division tells delivery rows from re-delivery rows once they share one list.
			bean.setDIVISION(TCDeliveryDivision.BOD.value);
			bean.setBUNKER_TYPE(Util.avoidNull(getComboValueAt(tbl, row, TccBunkerColumns.BUNKER_TYPE)));
			bean.setPRICE(getBigDecimalNVLAt(tbl, row, TccBunkerColumns.PRICE));
			bean.setQUANTITY(getBigDecimalNVLAt(tbl, row, TccBunkerColumns.QUANTITY));
			bean.setUNIT((Integer)getComboValueAt(tbl, row, TccBunkerColumns.UNIT));
			bean.setAMOUNT(getBigDecimalNVLAt(tbl, row, TccBunkerColumns.AMOUNT));

			list.add(bean);
		}

		//BOR
		tbl = editView.tblBOR;

		for (int row = 0; row < tbl.getRowCount(); row++) {

			// Bunker Typeが未入力
			if (Util.isNullOrEmpty(getComboValueAt(tbl, row, TccBunkerColumns.BUNKER_TYPE))) {
				continue;
			}

			bean = (TC_CTRT_BUNKER)getObjectAt(tbl, row, TccBunkerColumns.BEAN);

			bean.setDIVISION(TCDeliveryDivision.BOR.value);
			bean.setBUNKER_TYPE(Util.avoidNull(getComboValueAt(tbl, row, TccBunkerColumns.BUNKER_TYPE)));
			bean.setPRICE(getBigDecimalNVLAt(tbl, row, TccBunkerColumns.PRICE));
			bean.setQUANTITY(getBigDecimalNVLAt(tbl, row, TccBunkerColumns.QUANTITY));
			bean.setUNIT((Integer)getComboValueAt(tbl, row, TccBunkerColumns.UNIT));
			bean.setAMOUNT(getBigDecimalNVLAt(tbl, row, TccBunkerColumns.AMOUNT));

			list.add(bean);
		}

		// The list may be empty when no row has a bunker type.
		return list;
	}

	/**
	 * @return 明細情報（Hire Table）
	 */
	protected List<TC_CTRT_HIRE> reflectDtlHire() {

		// Every hire row is included, even one with blank cells, since checkDialog has already
		// required FROM and TO.
		TTable tbl = editView.tblHire;

		List<TC_CTRT_HIRE> list = new ArrayList<TC_CTRT_HIRE>();
		TC_CTRT_HIRE bean = null;

		for (int row = 0; row < tbl.getRowCount(); row++) {

                        // The row's bean is reused, so HIRE_SEQ, REVISE_SEQ, row type and schedule
                        // list carry into the contract.
                        bean = (TC_CTRT_HIRE) getObjectAt(row, TccHireColumns.BEAN);

                        // The checkbox becomes STS, the revise status read by isReviseBase and
                        // related checks.
                        bean.setSTS(BooleanUtil.toInt(getBooleanAt(row, TccHireColumns.HIRE_TYPE)));
                        bean.setFROM_DATE(getDateNEAt(row, TccHireColumns.FROM));
                        bean.setTO_DATE(getDateNEAt(row, TccHireColumns.TO));
                        bean.setDAYS(getBigDecimalNVLAt(row, TccHireColumns.DAYS));
                        bean.setHIRE_RATE(getBigDecimalNVLAt(row, TccHireColumns.HIRE_RATE));
                        bean.setBBC_HIRE(getBigDecimalNVLAt(row, TccHireColumns.BBCHIRE_RATE));
                        bean.setSM_FEE(getBigDecimalNVLAt(row, TccHireColumns.SMFEE_RATE));
                        // Hire項目
                        bean.setHIRE_ITEM_CODE(Util.avoidNull(getComboValueAt(tbl, row, TccHireColumns.HIRE_ITEM)));
                        bean.setBBC_HIRE_ITEM_CODE(Util.avoidNull(getComboValueAt(getTable(), row, TccHireColumns.BBC_HIRE_ITEM)));
			bean.setSM_FEE_ITEM_CODE(Util.avoidNull(getComboValueAt(getTable(), row, TccHireColumns.SM_FEE_ITEM)));
                        bean.setRMK(getStringAt(row, TccHireColumns.REMARK));
                        // The header's commission and CVE item codes are copied onto each hire
                        // row.
                        bean.setAdcomItem(Util.avoidNull(editView.cboAddCommItem.getSelectedItemValue()));
			bean.setCveItem(Util.avoidNull(editView.cboCVEItem.getSelectedItemValue()));

                        list.add(bean);
		}

		return list;
	}

	/**
	 * @return 選択行のHire情報
	 */
	protected TC_CTRT_HIRE reflectSelectedHire(int row) {

                // Builds the forward-row candidate for btnRevise_Click from a clone of the row
                // bean, so the row's own bean is not touched.
                TC_CTRT_HIRE one = (TC_CTRT_HIRE) getObjectAt(row, TccHireColumns.BEAN);
                // Sequence numbers and row type carry over from the clone until btnRevise_Click
                // sets them.
                TC_CTRT_HIRE bean = one.clone();

                bean.setSTS(BooleanUtil.toInt(getBooleanAt(row, TccHireColumns.HIRE_TYPE)));
                bean.setFROM_DATE(getDateNEAt(row, TccHireColumns.FROM));
                bean.setTO_DATE(getDateNEAt(row, TccHireColumns.TO));
                bean.setDAYS(getBigDecimalNVLAt(row, TccHireColumns.DAYS));
                bean.setHIRE_RATE(getBigDecimalNVLAt(row, TccHireColumns.HIRE_RATE));
                bean.setBBC_HIRE(getBigDecimalNVLAt(row, TccHireColumns.BBCHIRE_RATE));
                bean.setSM_FEE(getBigDecimalNVLAt(row, TccHireColumns.SMFEE_RATE));
                bean.setHIRE_ITEM_CODE(Util.avoidNull(getComboValueAt(getTable(), row, TccHireColumns.HIRE_ITEM)));
                bean.setBBC_HIRE_ITEM_CODE(Util.avoidNull(getComboValueAt(getTable(), row, TccHireColumns.BBC_HIRE_ITEM)));
                bean.setSM_FEE_ITEM_CODE(Util.avoidNull(getComboValueAt(getTable(), row, TccHireColumns.SM_FEE_ITEM)));
                bean.setRMK(getStringAt(row, TccHireColumns.REMARK));
                // The schedule is dropped so that btnRevise_Click can attach the newly built one.
                bean.setScheduleList(null);

		return bean;
	}

	/**
	 * @return 明細情報（Brokerage Table）
	 */
	protected List<TC_CTRT_BROKERAGE> reflectDtlBrokerage() {

		// Brokerage beans are created fresh from the cells; the bean stored in the row is not used
		// here.
		List<TC_CTRT_BROKERAGE> list = new ArrayList<TC_CTRT_BROKERAGE>();
		 TC_CTRT_BROKERAGE bean = null;

		TTable tbl = editView.tblBroker;

		for (int row = 0; row < tbl.getRowCount(); row++) {

			bean = new TC_CTRT_BROKERAGE();

			// ブローカーコード
			bean.setBR_CODE(getStringAt(tbl, row, TccBrokerageColumns.CODE));
			bean.setBR_NAME(getStringAt(tbl, row, TccBrokerageColumns.NAME));
			bean.setBR(getBigDecimalNULLAt(tbl, row, TccBrokerageColumns.RATE));

			Object unit = getComboValueAt(tbl, row, TccBrokerageColumns.UNIT);
			if(!Util.isNullOrEmpty(unit)){
				bean.setBR_UNIT((Integer)unit);
			}

			// The sequence is the 1-based row position, so moving or deleting rows renumbers them.
			bean.setBROKERAGE_SEQ(row + 1);

			list.add(bean);
		}

		return list;
	}

	/**
	 * @return true:既に存在データある false:新規
	 */
	protected Boolean isRecord() {
		try {

			// The search key is company, vessel, contract number, customer and contract type, plus
			// the dialog company set by createCondition.
			TcContractSearchCondition condition = createCondition();
			condition.setCompanyCode(editView.ctrlCompanyVessel.getCompanyCode());
			condition.setVesselCode(editView.ctrlCompanyVessel.getVesselCode());
			condition.setContractNo(editView.ctrlContractNo.getValue());
			condition.setCustomerCode(editView.ctrlCustomer.getCode());

			VesselFeeType type = (VesselFeeType)editView.ctrlContractType.getSelected();
			condition.setContractType(type.value);

			// The manager's getCode returns a code for an existing contract; any non-empty answer
			// means a duplicate.
			String hdr = (String) request(getModelClass(), "getCode", condition);
			if (!Util.isNullOrEmpty(hdr)) { return true; }

		} catch (TException e) {
			// A lookup failure is reported, then treated as no existing record.
			errorHandler(e);
		}
		// Empty answer or failure: the record counts as new.
		return false;
	}

        /**
	 * @return 検索条件
	 */
	protected TcContractSearchCondition createCondition() {
		// Each condition built here is scoped to the dialog's company.
		TcContractSearchCondition condition = new TcContractSearchCondition();
		condition.setKaiCode(getCompanyCode());
		return condition;
	}

        /**
	 * @return スケジュール情報作成用
	 */
	protected TC_CTRT_SCHEDULE_DTL createTC_CTRT_SCHDL_DTL() {
		// Overridable factory for schedule lines used by the revise code.
		return new TC_CTRT_SCHEDULE_DTL();
	}


    /**
	 * @return ブローカー明細作成用
	 */
	protected TC_CTRT_BROKERAGE_DTL createTC_CTRT_BROKERAGE_DTL() {
		// Overridable factory for broker detail lines.
		return new TC_CTRT_BROKERAGE_DTL();
	}

	/**
	 * @return modelClass
	 */
	protected Class getModelClass() {
		// Every contract request in this class (get, getCode, entry, modify, lock,
		// getMinDuedateDtl) is routed to this class.
		return TCContractManager.class;
	}

	/**
	 * [F2]キャンセル
	 */
	protected void btnClose_Click() {
		// Hiding ends a modal show call; unsaved input is discarded from the caller's view.
		editView.setVisible(false);
	}

	/**
	 * [F1]追加
	 *
	 * @param tbl
	 */
	protected void btnAdd_Click(TTable tbl) {

		// The new row goes after the selection, or at the end when nothing is selected. Example:
		// three rows with row 1 selected give index 2; with no selection, index 3.
		int addRow = 0;
		if (!tbl.isSelectedRow()) {
			addRow = tbl.getRowCount();
		}
		else{
			addRow = tbl.getSelectedRow() + 1;
		}

		// Tables are told apart by identity with the view's fields.
		if (tbl == editView.tblHire) {

			// Add Row（Hire）
			TC_CTRT_HIRE bean = new TC_CTRT_HIRE();

			// FROMデフォールト設定
			if (addRow > 0){

				// The new hire row starts where the previous row's bean ends, with DAYS 0. The
				// value comes from the bean's TO_DATE, not the TO cell.
				TC_CTRT_HIRE one = (TC_CTRT_HIRE)getObjectAt(addRow - 1, TccHireColumns.BEAN);
				bean.setFROM_DATE(one.getTO_DATE());
				bean.setTO_DATE(one.getTO_DATE());
				bean.setDAYS(BigDecimal.ZERO);
			}
			addTblHireRow(bean, addRow, true);

		} else if (tbl == editView.tblBroker) {

			// Brokerage
			TC_CTRT_BROKERAGE bean = new TC_CTRT_BROKERAGE();
			// New brokerage rows default to the PCT unit.
			bean.setBR_UNIT(TCCommissionUnit.PCT.value);

			addTblBrokerRow(bean, addRow, true);

			// The broker lookup becomes usable once a row exists.
			editView.btnBroker.setEditable(true);

		} else if (tbl == editView.tblBOD || tbl == editView.tblBOR) {

			// Bunker
			TC_CTRT_BUNKER bean = new TC_CTRT_BUNKER();
			// New bunker rows default to unit 1 and are appended by addTblBunkerRow whatever
			// addRow is.
			bean.setUNIT(1);
			addTblBunkerRow(tbl, bean);
		}
	}

	/**
	 * [F1]削除
	 *
	 * @param tbl
	 * @param row
	 */
	protected void btnDel_Click(TTable tbl, int row) {

		// -1 means the selected row; a negative result means nothing is selected.
		int intRow = row == -1 ? tbl.getSelectedRow() : row;
		if (intRow < 0) {
			showMessage(editView, "I00041", "C00118");
			return;
		}

                if (tbl == editView.tblHire){

                    TC_CTRT_HIRE bean = (TC_CTRT_HIRE) getObjectAt(intRow, TccHireColumns.BEAN);

                    if(bean != null){

                        // Settled hire rows cannot be deleted.
                        if (bean.isSlipDone()){
                            showMessage(editView, "W01158");
                            return;
						}

                        // A base row still linked to a forward row cannot be deleted; the forward
                        // row has to go first.
                        if (bean.getREVISE_SEQ() != -1){
                            showMessage(editView, "REVISEされた明細が存在します。");
                            return;
						}

						// Deleting a forward row undoes its revise: the base row linked to it
						// through REVISE_SEQ goes back to normal.
						for (int jj = 0; jj < getTable().getRowCount(); jj++) {

							if (intRow != jj) {

								TC_CTRT_HIRE dtl = (TC_CTRT_HIRE)getObjectAt(jj, TccHireColumns.BEAN);

								// Example: deleting a forward row with HIRE_SEQ 3 resets the base
								// whose REVISE_SEQ is 3 to normal status, with REVISE_SEQ -1.
								if(TCHireReviseUnit.REVISE.value == dtl.getSTS() && dtl.getREVISE_SEQ() == bean.getHIRE_SEQ()){
									dtl.setSTS(TCHireReviseUnit.NORMAL.value);
									dtl.setREVISE_SEQ(-1);
									dtl.setRowType(TC_CTRT_HIRE.ROW_TYPE.NOMAL);
									//キャンセル明細が未確定のスケジュール自動削除 →解除（復帰時のみ）
									for (TC_CTRT_SCHEDULE_DTL d : dtl.getScheduleList()) {
								           // Schedule lines that btnRevise_Click flagged for
								           // deletion are restored.
								           if (d.isDeleteRow()) {
								                d.setDEL_FLG(0);
                                             }
									}
									addTblHireRow(dtl, jj, false);
								}
                            }
						}
					}
				}

				// The row is removed only after the linked base has been restored.
				tbl.removeRow(intRow);

				if (tbl == editView.tblBOD) {
					summaryBOD(); //Summary No.1 Deliveryの合計金額を算出する。
				}

				if (tbl == editView.tblBOR) {
					summaryBOR(); //Summary No.2 Re-Deliveryの合計金額を算出する。
				}

				if (tbl == editView.tblHire) {
					summaryTotalHire();
                                        summaryTotalBBCHire();
                                        summaryTotalSmFee();
				}

				// With no brokerage rows left, the broker lookup is disabled again.
				if (tbl == editView.tblBroker && tbl.getRowCount() == 0) {
					editView.btnBroker.setEditable(false);
			}

			// Focus moves to the row above, or to the first row when the top row was deleted.
			if (intRow > 0) {
				tbl.requestFocus(intRow - 1, 0);
			} else if (tbl.getRowCount() > 0) {
				tbl.requestFocus(0, 0);
			}
	}

	/**
	 * Clear（新規モード）
	 */
	protected void clear() {

		// The defaults are charter-in and the dialog's company; they must be set before
		// changedContractType reloads the lists.
		editView.ctrlContractType.setSelectON(VesselFeeType.CHARTERAGE_IN);

		editView.ctrlCompanyVessel.setCompanyEntity(getCompany());

		// Reloads the item lists for the default company and type.
		changedContractType();

		// Key currency is the default; setDigits applies its decimal places.
		editView.cboCur.setSelectedItemValue(keyCurrency.getCode());
		setDigits();
		editView.dateCPDate.clear();
		editView.dateLayCan.clear();
		editView.ctrlDEL.clear();
		editView.ctrlREDEL.clear();
		editView.ctrlBODSlipDate.clear();
		editView.ctrlBORSlipDate.clear();
		editView.chkDISCOMM_TAX.setSelected(true);

		// Table Clear
		editView.tblBOD.removeRow();
		// Emptying all four tables drops the rows left over from a previous contract.
		editView.tblBOR.removeRow();
		editView.tblHire.removeRow();
		editView.tblBroker.removeRow();

		// Bunker　3Row
		for (int row = 0; row < 3; row++) {
			// Three blank bunker rows per table; reflectDtlBunker skips them while their type
			// stays blank.
			addTblBunkerRow(editView.tblBOD, new TC_CTRT_BUNKER());
			addTblBunkerRow(editView.tblBOR, new TC_CTRT_BUNKER());
		}

		// Hire　1Row
		addTblHireRow(new TC_CTRT_HIRE(), 0, true);

		// Hireボタンの制御
		controlHireButtons();

		// Brokerage Table
		editView.btnBroker.setEditable(false);
	}

	/**
	 * 契約エンティティの取得
	 *
	 * @param hdr
	 * @return TcContract
	 * @throws TException
	 */
	protected TcContract getEntity(TC_CTRT_HDR hdr) throws TException {

		// The contract key comes from the given header; the dialog company is added by
		// createCondition.
		TcContractSearchCondition condition = createCondition();
		condition.setCompanyCode(hdr.getCMP_CODE());
		condition.setVesselCode(hdr.getVSL_CODE());
		condition.setCustomerCode(hdr.getTRI_CODE());
		condition.setContractNo(hdr.getCNT_NO());
		condition.setContractType(hdr.getCNT_TYPE());

		// The whole contract, header and details, comes from one get call.
		TcContract bean = (TcContract) request(getModelClass(), "get", condition);

		// A missing contract raises a TException with a message code, which init reports.
		if (bean == null) {
			throw new TException("I00193");
		}

		return bean;
	}

	/**
	 * 初期化
	 *
	 * @param newMode 0:修正 1:新規（参照） 2:新規（作成）
	 * @param hdr
	 */
	public void init(int newMode, TC_CTRT_HDR hdr) {
		// Loads the contract (except in mode 2), locks it in mode 0, then fills the dialog.
		TcContract bean = null;
		try{
			// Mode 2 starts blank, so no contract is fetched and bean stays null.
			if(2 != newMode){
				bean = getEntity(hdr);
			}
			if(newMode == 0){
				// The lock is taken before anything is displayed; if it fails, dispatch does not
				// run.
				lock(bean.getHeader());
			}
			dispatch(newMode, bean);

		} catch (TException e) {
			// On failure the dialog keeps its previous contents and mode.
			errorHandler(e);
		}
	}

	/**
	 * @param newMode
	 * @param bean
	 * @throws TException
	 */
	protected void dispatch(int newMode, TcContract bean) throws TException {

		// mode is set first, because clear, dispatchHeader and dispatchHire all read it.
		mode = newMode;

		// Every mode starts from the cleared state.
		clear();

		mainCtrl = new TC0070TCContractPanelCtrl();

		// Mode 2 stops after the title, so the bunker button states below are left as they were.
		if (mode == 2) { // 新規（作成）
			editView.setTitle(getWord("C01698"));
			return;
		}

		if (mode == 0 || mode == 1) {

			if(mode == 0){
				editView.setTitle(getWord("C00977"));
				// Only mode 0 sets result, which settle, compareDialog and the schedule dialog
				// rely on.
				result = bean;
				// The contract key (company, vessel, customer, number, type) is frozen in modify
				// mode.
				editView.ctrlCompanyVessel.ctrlCompany.setEditable(false);
				editView.ctrlCompanyVessel.ctrlVessel.setEditable(false);
				editView.ctrlCustomer.setEditable(false);
				editView.ctrlContractNo.setEditable(false);
				editView.ctrlContractType.setEnabled(false); // Time Charter In/Out
			}
			else{
				editView.setTitle(getWord("C01738")); // 新規（参照）
				// Reference mode copies an existing contract, so company and vessel may be
				// changed.
				editView.ctrlCompanyVessel.ctrlCompany.setEditable(true);
				editView.ctrlCompanyVessel.ctrlVessel.setEditable(true);
			}

			// ■Headerの表示
			dispatchHeader(bean.getHeader());

			// ■BOD / BOR
			dispatchBunker(bean.getBunkerDetails());

			// ■Hire
			dispatchHire(bean.getHireDetails());

			// ■Brokerage
			dispatchBrokerage(bean.getBrokerageDetails());
		}

		// Bunker rows can be added or deleted only while no slip number exists, the same rule the
		// table adapters use for cell edits.
		boolean isDelEnabled =  Util.isNullOrEmpty(editView.ctrlBODSlipNo.getValue());
		editView.btnDEL_ADD.setEnabled(isDelEnabled);
		editView.btnDEL_DEL.setEnabled(isDelEnabled);

		boolean isRelEnabled =  Util.isNullOrEmpty(editView.ctrlBORSlipNo.getValue());
		editView.btnREDEL_ADD.setEnabled(isRelEnabled);
		editView.btnREDEL_DEL.setEnabled(isRelEnabled);
	}

	/**
	 * ヘッダー情報の表示
	 *
	 * @param hdr
	 */
	protected void dispatchHeader(TC_CTRT_HDR hdr) {

		// Time Charter In/Out
		VesselFeeType type = VesselFeeType.get(hdr.getCNT_TYPE());
		// Contract type first: changedContractType below reloads item lists for it.
		editView.ctrlContractType.setSelectON(type);

		// Company Code
		editView.ctrlCompanyVessel.ctrlCompany.setCode(hdr.getCMP_CODE());
		// The company entity is loaded before the item lists that depend on it.
		editView.ctrlCompanyVessel.ctrlCompany.refleshAndShowEntity();

                // Item combos are rebuilt for the stored company and type, so the stored item
                // codes can be selected later on.
                changedContractType();

		// 通貨
		editView.cboCur.setSelectedItemValue(hdr.getCUR_CODE());
		// Currency before setDigits, so amounts loaded afterwards round correctly.
		setDigits();

		// Vessel
		editView.ctrlCompanyVessel.ctrlVessel.setCode(hdr.getVSL_CODE());
		editView.ctrlCompanyVessel.ctrlVessel.refleshAndShowEntity();

                // Department
		editView.ctrlDept.setCode(hdr.getDEP_CODE());
		editView.ctrlDept.refleshAndShowEntity();

		// Charterer
		editView.ctrlCustomer.setCode(hdr.getTRI_CODE());
		editView.ctrlCustomer.refleshAndShowEntity();

		// changedCustomer fills a default account, which the stored payment setting then replaces.
		changedCustomer();

		// Account Code
		editView.ctrlAccount.setEntity(hdr.getPaymentSetting());

		// Contract#
		editView.ctrlContractNo.setValue(hdr.getCNT_NO());
		// CP Date
		editView.dateCPDate.setValue(hdr.getCP_DATE());
		// Lay Period
		editView.dateLayCan.dateFrom.setValue(hdr.getLC_FROM());
		editView.dateLayCan.dateTo.setValue(hdr.getLC_TO());
		// CP Form
		editView.ctrlCPForm.setValue(hdr.getCP_FORM());
		// Del. Position
		editView.ctrlDelPosition.setValue(hdr.getDE_PS());
		// Redel. Position
		editView.ctrlRedelPosition.setValue(hdr.getRE_PS());
		// TimeIn
		editView.cboTimeIn.setSelectedItemValue(TimeCountIn.get(hdr.getTM_CNT()));
		// Fix Duration
		editView.ctrlFixDuration.setNumberValue(hdr.getFIX_DUR());
		// Fix Unit
		editView.cboFixDuration.setSelectedItemValue(FixDurationUnit.get(hdr.getFIX_UNIT()));
		// Fix Duration Remark
		editView.ctrlDurRemark.setValue(hdr.getDUR_RMK());
		// Delivery
		editView.ctrlDEL.setValue(hdr.getDEL_DATE());
		// Delivery Position
		editView.ctrlDEL_PORT.setText(hdr.getDEL_PORT());
		// Delivery Remark
		editView.ctrlDEL_MEMO.setText(hdr.getDEL_RMK());
		// Re-Delivery
		editView.ctrlREDEL.setValue(hdr.getREDEL_DATE());
		// Re-Delivery Position
		editView.ctrlREDEL_PORT.setText(hdr.getREDEL_PORT());
		// Re-Delivery Position Remark
		editView.ctrlREDEL_MEMO.setText(hdr.getREDEL_RMK());

                // Slip numbers and dates are shown only in mode 0 or 3. In reference mode they
                // stay cleared, so a copy starts without slips.
                if (mode == 0 || mode == 3) {
                    // Del Slip#
                    editView.ctrlBODSlipNo.setValue(hdr.getDEL_DEN_NO());
                    // Del Slip日付
                    editView.ctrlBODSlipDate.setValue(hdr.getDEL_DEN_DATE());
                    // Redel Slip#
                    editView.ctrlBORSlipNo.setValue(hdr.getREDEL_DEN_NO());
                    // Redel Slip日付
                    editView.ctrlBORSlipDate.setValue(hdr.getREDEL_DEN_DATE());
                }

                // Cycle
		editView.cboCycle.setSelectedItemValue(PaymentTermCycle.get(hdr.getCYCLE()));
		// Due Date
		editView.ctrlDueDate.setNumber(hdr.getDUE_DATE());
		// Term Remark
		editView.ctrlTermMemo.setValue(hdr.getPAY_RMK());
		// Hire Type
		editView.cboHireType.setSelectedItemValue(TCHireType.get(hdr.getHIRE_TYPE()));
		// Hire Total
		editView.ctrlHIRE_TOTAL.setNumber(hdr.getTTL_HIRE());
                // BBC_Hire Total
		editView.ctrlBBC_TOTAL.setNumber(hdr.getTTL_BBC_HIRE());
                // Sm Fee Total
		editView.ctrlSMFEE_TOTAL.setNumber(hdr.getTTL_SM_FEE());
                // Add. Comm Item
		editView.cboAddCommItem.setSelectedItemValue(hdr.getCOMM_ITEM());
		// Add. Comm
		editView.ctrlAddComm.setNumber(hdr.getCOMM());
		// Add. Comm Unit
		editView.cboAddCommUnit.setSelectedItemValue(TCCommissionUnit.get(hdr.getCOMM_UNIT()));
		// C.V.E Item
		editView.cboCVEItem.setSelectedItemValue(hdr.getCVE_ITEM());
		// C.V.E
		editView.ctrlCVE.setNumber(hdr.getCVE());
		// C.V.E Unit
		editView.cboCVE.setSelectedItemValue(TCCveUnit.get(hdr.getCVE_UNIT()));
		// Bunker Bonus
		editView.ctrlBBonus.setNumberValue(hdr.getBB());
		// Redel. Bonus
		editView.ctrlRBonus.setNumberValue(hdr.getRB());
		// ILO/HC Bonus
		editView.ctrlILOHC.setNumberValue(hdr.getILOHC());
		// DISCOUNT COMMISSION
		editView.ctrlDISCOMM.setNumber(hdr.getDIS_COMM());
		// DISCOUNT COMMISSION UNIT
		editView.ctrlDISCOMM_UNIT.setSelectedItemValue(TCDisCommissionUnit.get(hdr.getDIS_COMM_UNIT()));
		// DISCOUNT COMMISSION TAX
		editView.chkDISCOMM_TAX.setSelected(BooleanUtil.toBoolean(hdr.getDIS_COMM_TAX()));
		// Other
		editView.ctrlOther.setValue(hdr.getOTH_RMK());
		// Other Bonus
		editView.numOther.setNumber(hdr.getOTH_AMT());
		// Remark
		editView.ctrlRemark.setValue(hdr.getRMK());
	}

	/**
	 * 明細情報（Bunker tables）
	 *
	 * @param list
	 * @throws TException
	 */
	protected void dispatchBunker(List<TC_CTRT_BUNKER> list) throws TException {

		// An empty list leaves the blank rows that clear added.
		if (list == null || list.isEmpty()) {
			return;
		}

		TTable ss = null;

		String curCode  = Util.avoidNull(editView.cboCur.getSelectedItemValue());
		// A code equal to the key currency's gives the key currency, otherwise USD.
		Currency currency = Util.equals(curCode, keyCurrency.getCode()) ? keyCurrency : usdCurrency;

		TTextValue bunkerUnit = null;
		List<Object> rowList = null;

		// BOD
		ss = editView.tblBOD;
		ss.removeRow();

		for (TC_CTRT_BUNKER bean : list) {

			// The combined list is filtered by division for each table.
			if (TCDeliveryDivision.BOD != TCDeliveryDivision.get(bean.getDIVISION())) {
				continue;
			}

			bunkerUnit = new TTextValue(getWord(TCBunkerUnit.getName(bean.getUNIT())), bean.getUNIT());

			rowList = new ArrayList<Object>();
			rowList.add(bean);
			// Item names come from the cache or the server; unknown codes show blank.
			rowList.add(convertTcItemCombo(bean.getBUNKER_TYPE()));// Item Name
			rowList.add(RDec(bean.getPRICE(), currency.getDecimalPoint()));
			rowList.add(RDec(bean.getQUANTITY(), QTY_DIGITS));
			rowList.add(bunkerUnit);
			rowList.add(RDec(bean.getAMOUNT(), currency.getDecimalPoint()));

			ss.addRow(rowList);
		}

		// Totals are recomputed from the rows, not read from the header.
		summaryBOD(); //Summary No.1 Deliveryの合計金額を算出する。

		// BOR
		ss = editView.tblBOR;
		ss.removeRow();

		for (TC_CTRT_BUNKER bean : list) {

			if (TCDeliveryDivision.BOR != TCDeliveryDivision.get(bean.getDIVISION())) {
				continue;
			}

			bunkerUnit = new TTextValue(getWord(TCBunkerUnit.getName(bean.getUNIT())), bean.getUNIT());

			rowList = new ArrayList<Object>();
			rowList.add(bean);
			rowList.add(convertTcItemCombo(bean.getBUNKER_TYPE())); // Item Name
			rowList.add(RDec(bean.getPRICE(), currency.getDecimalPoint()));
			rowList.add(RDec(bean.getQUANTITY(), QTY_DIGITS));
			rowList.add(bunkerUnit);
			rowList.add(RDec(bean.getAMOUNT(), currency.getDecimalPoint()));

			ss.addRow(rowList);
		}

		summaryBOR(); //Summary No.2 Re-Deliveryの合計金額を算出する。
	}

	/**
	 * @param list
	 */
	protected void dispatchHire(List<TC_CTRT_HIRE> list) {

		// An empty list leaves the single blank row from clear.
		if (list == null || list.isEmpty()) {
			return;
		}

		TTable ss = editView.tblHire;
		ss.removeRow();

		for (TC_CTRT_HIRE bean : list) {

                        // In reference mode rows lose sequence, revise link, status and schedule,
                        // so the copy starts as plain unsettled rows.
                        if (1 == mode) {
				bean.setHIRE_SEQ(-1);
				bean.setREVISE_SEQ(-1);
				bean.setSTS(TCHireReviseUnit.NORMAL.value);
                                bean.setRowType(TC_CTRT_HIRE.ROW_TYPE.NOMAL);
                                bean.setScheduleList(null);
                        }

			// One settled row in modify mode is enough to lock brokerage editing.
			if (mode == 0 && bean.isSlipDone()){
                            isScheduleSlip = true;
                        }

			// Rows are appended in list order.
			addTblHireRow(bean, ss.getRowCount(), true);
		}
	}

	/**
	 * @param list
	 */
	protected void dispatchBrokerage(List<TC_CTRT_BROKERAGE> list) {

		// An empty list leaves the brokerage table empty and the lookup disabled.
		if (list == null || list.isEmpty()) {
			return;
		}

		TTable ss = editView.tblBroker;
		ss.removeRow();

		List<Object> rowList = null;
		TTextValue value = null;

		for (TC_CTRT_BROKERAGE bean : list) {

			value = new TTextValue(getWord(TCCommissionUnit.getName(bean.getBR_UNIT())), bean.getBR_UNIT());

			rowList = new ArrayList<Object>();
			rowList.add(bean);
			rowList.add(bean.getBR_CODE());
			rowList.add(bean.getBR_NAME());
			rowList.add(RDec(bean.getBR()));
			rowList.add(value);

			ss.addRow(rowList);
		}

		// Focus goes to the first row's code, and the lookup is enabled for it.
		ss.requestFocus(0, TccBrokerageColumns.CODE);
		editView.btnBroker.setEditable(true);
	}

	/**
	 * 修正モード
	 *
	 * @return true:画面の値が変更されていない場合 false:変更あり
	 */
	protected boolean compareDialog() {

		// Compares the screen with the loaded contract, header field by field and then each detail
		// list; true means no change.
		TcContract before = result.clone();

		try {
			// reflect writes cell values into the row beans as a side effect.
			TcContract now = reflect();

			// ヘッダ情報の比較
			TC_CTRT_HDR nowHdr = now.getHeader();
			TC_CTRT_HDR befHdr = before.getHeader();

			// The first differing field returns false.
			if (!equals(nowHdr.getCNT_TYPE(), befHdr.getCNT_TYPE())) {
				return false;
			}
			if (!equals(nowHdr.getCNT_NO(), befHdr.getCNT_NO())) {
				return false;
			}
			if (!equals(nowHdr.getCMP_CODE(), befHdr.getCMP_CODE())) {
				return false;
			}
			if (!equals(nowHdr.getVSL_CODE(), befHdr.getVSL_CODE())) {
				return false;
			}
			if (!equals(nowHdr.getTRI_CODE(), befHdr.getTRI_CODE())) {
				return false;
			}
			if (!equals(nowHdr.getTJK_CODE(), befHdr.getTJK_CODE())) {
				return false;
			}
			if (!equals(nowHdr.getDEP_CODE(), befHdr.getDEP_CODE())) {
				return false;
			}
			if (!equals(nowHdr.getCP_DATE(), befHdr.getCP_DATE())) {
				return false;
			}
			if (!equals(nowHdr.getLC_FROM(), befHdr.getLC_FROM())) {
				return false;
			}
			if (!equals(nowHdr.getLC_TO(), befHdr.getLC_TO())) {
				return false;
			}
			if (!equals(nowHdr.getCP_FORM(), befHdr.getCP_FORM())) {
				return false;
			}
			if (!equals(nowHdr.getDE_PS(), befHdr.getDE_PS())) {
				return false;
			}
			if (!equals(nowHdr.getRE_PS(), befHdr.getRE_PS())) {
				return false;
			}
			if (!equals(nowHdr.getTM_CNT(), befHdr.getTM_CNT())) {
				return false;
			}
			if (!equals(nowHdr.getFIX_DUR(), befHdr.getFIX_DUR())) {
				return false;
			}
			if (!equals(nowHdr.getFIX_UNIT(), befHdr.getFIX_UNIT())) {
				return false;
			}
			if (!equals(nowHdr.getDUR_RMK(), befHdr.getDUR_RMK())) {
				return false;
			}
			if (!equals(nowHdr.getDEL_DATE(), befHdr.getDEL_DATE())) {
				return false;
			}
			if (!equals(nowHdr.getDEL_PORT(), befHdr.getDEL_PORT())) {
				return false;
			}
			if (!equals(nowHdr.getDEL_RMK(), befHdr.getDEL_RMK())) {
				return false;
			}
			if (!equals(nowHdr.getREDEL_DATE(), befHdr.getREDEL_DATE())) {
				return false;
			}
			if (!equals(nowHdr.getREDEL_PORT(), befHdr.getREDEL_PORT())) {
				return false;
			}
			if (!equals(nowHdr.getREDEL_RMK(), befHdr.getREDEL_RMK())) {
				return false;
			}
			if (!equals(nowHdr.getCYCLE(), befHdr.getCYCLE())) {
				return false;
			}
			if (!equals(nowHdr.getDUE_DATE(), befHdr.getDUE_DATE())) {
				return false;
			}
			if (!equals(nowHdr.getCUR_CODE(), befHdr.getCUR_CODE())) {
				return false;
			}
			if (!equals(nowHdr.getPAY_RMK(), befHdr.getPAY_RMK())) {
				return false;
			}
			if (!equals(nowHdr.getHIRE_TYPE(), befHdr.getHIRE_TYPE())) {
				return false;
			}
			if (!equals(nowHdr.getTTL_HIRE(), befHdr.getTTL_HIRE())) {
				return false;
			}
                        if (!equals(nowHdr.getTTL_BBC_HIRE(), befHdr.getTTL_BBC_HIRE())) {
				return false;
			}
                        if (!equals(nowHdr.getTTL_SM_FEE(), befHdr.getTTL_SM_FEE())) {
				return false;
			}
			if (!equals(nowHdr.getCOMM_ITEM(), befHdr.getCOMM_ITEM())) {
				return false;
			}
			if (!equals(nowHdr.getCOMM(), befHdr.getCOMM())) {
				return false;
			}
			if (!equals(nowHdr.getCOMM_UNIT(), befHdr.getCOMM_UNIT())) {
				return false;
			}
			if (!equals(nowHdr.getCVE_ITEM(), befHdr.getCVE_ITEM())) {
				return false;
			}
			if (!equals(nowHdr.getCVE(), befHdr.getCVE())) {
				return false;
			}
			if (!equals(nowHdr.getCVE_UNIT(), befHdr.getCVE_UNIT())) {
				return false;
			}
			if (!equals(nowHdr.getBB(), befHdr.getBB())) {
				return false;
			}
			if (!equals(nowHdr.getRB(), befHdr.getRB())) {
				return false;
			}
			if (!equals(nowHdr.getILOHC(), befHdr.getILOHC())) {
				return false;
			}
			if (!equals(nowHdr.getOTH_RMK(), befHdr.getOTH_RMK())) {
				return false;
			}
			if (!equals(nowHdr.getOTH_AMT(), befHdr.getOTH_AMT())) {
				return false;
			}
			if (!equals(nowHdr.getDIS_COMM(), befHdr.getDIS_COMM())) {
				return false;
			}
			if (!equals(nowHdr.getDIS_COMM_UNIT(), befHdr.getDIS_COMM_UNIT())) {
				return false;
			}
			if (!equals(nowHdr.getDIS_COMM_TAX(), befHdr.getDIS_COMM_TAX())) {
				return false;
			}
			if (!equals(nowHdr.getRMK(), befHdr.getRMK())) {
				return false;
			}

			// Bunker Table
			if (!checkCompareBunker(now.getBunkerDetails(), before.getBunkerDetails())) {
				// Detail lists are compared only once the header matches.
				return false;
			}

			// charter Table
			if (!checkCompareHire(now.getHireDetails(), before.getHireDetails())) {
				return false;
			}

			// Brokerage Table
			if (!checkCompareBroker(now.getBrokerageDetails(), before.getBrokerageDetails())) {
				return false;
			}

		} catch (Exception e) {
			// Any exception, such as an unselected combo in reflect, counts as changed.
			return false;
		}

		return true;
	}

	/**
	 * @param now
	 * @param before
	 * @return フラグ
	 */
	protected boolean checkCompareBroker(List<TC_CTRT_BROKERAGE> now, List<TC_CTRT_BROKERAGE> before) {

		// すべて空だったら true
		if ((now == null || now.isEmpty()) && (before == null || before.isEmpty())) {
			// Two lists that are both null or empty count as equal.
			return true;
		}

		// When exactly one list is null, this line throws; compareDialog's catch turns that into
		// false.
		if (now.size() != before.size()) {
			return false;
		}

		TC_CTRT_BROKERAGE nowBro = null;
		TC_CTRT_BROKERAGE befBro = null;

		// Comparison is by position, so reordered rows count as a change.
		for (int row = 0; row <= now.size() - 1; row++) {
			nowBro = now.get(row);
			befBro = before.get(row);

			// BROKERAGE_SEQ is the row position from reflectDtlBrokerage.
			if (!equals(nowBro.getBROKERAGE_SEQ(), befBro.getBROKERAGE_SEQ())) { return false; }

			if (!equals(nowBro.getBR_CODE(), befBro.getBR_CODE())) { return false; }
			if (!equals(nowBro.getBR_NAME(), befBro.getBR_NAME())) { return false; }
			if (!equals(nowBro.getBR(), befBro.getBR())) { return false; }
			if (!equals(nowBro.getBR_UNIT(), befBro.getBR_UNIT())) { return false; }
		}

		return true;
	}

	/**
	 * @param now
	 * @param before
	 * @return フラグ
	 */
	protected boolean checkCompareHire(List<TC_CTRT_HIRE> now, List<TC_CTRT_HIRE> before) {

		// すべて空だったら true
		if ((now == null || now.isEmpty()) && (before == null || before.isEmpty())) {
			return true;
		}

		// Different row counts mean a change.
		if (now.size() != before.size()) {
			return false;
		}

		TC_CTRT_HIRE nowHire = null;
		TC_CTRT_HIRE befHire = null;

		for (int row = 0; row <= now.size() - 1; row++) {
			nowHire = now.get(row);
			befHire = before.get(row);

			// Row state such as HIRE_SEQ and REVISE_SEQ is compared, so a revise alone counts as a
			// change.
			if (!equals(nowHire.getHIRE_SEQ(), befHire.getHIRE_SEQ())) { return false; }
			if (!equals(nowHire.getFROM_DATE(), befHire.getFROM_DATE())) { return false; }
			if (!equals(nowHire.getTO_DATE(), befHire.getTO_DATE())) { return false; }
			if (!equals(nowHire.getDAYS(), befHire.getDAYS())) { return false; }
			if (!equals(nowHire.getHIRE_RATE(), befHire.getHIRE_RATE())) { return false; }
                        if (!equals(nowHire.getBBC_HIRE(), befHire.getBBC_HIRE())) { return false; }
                        if (!equals(nowHire.getSM_FEE(), befHire.getSM_FEE())) { return false; }
			if (!equals(nowHire.getSTS(), befHire.getSTS())) { return false; }
			if (!equals(nowHire.getHIRE_ITEM_CODE(), befHire.getHIRE_ITEM_CODE())) { return false; }
                        if (!equals(nowHire.getBBC_HIRE_ITEM_CODE(), befHire.getBBC_HIRE_ITEM_CODE())) { return false; }
                        if (!equals(nowHire.getSM_FEE_ITEM_CODE(), befHire.getSM_FEE_ITEM_CODE())) { return false; }
			if (!equals(nowHire.getRMK(), befHire.getRMK())) { return false; }
                        // The revise link is compared as well.
                        if (!equals(nowHire.getREVISE_SEQ(), befHire.getREVISE_SEQ())) { return false; }
		}

		return true;
	}

	/**
	 * @param now
	 * @param before
	 * @return フラグ
	 */
	protected boolean checkCompareBunker(List<TC_CTRT_BUNKER> now, List<TC_CTRT_BUNKER> before) {

		// すべて空だったら true
		if ((now == null || now.isEmpty()) && (before == null || before.isEmpty())) {
			return true;
		}

		// The delivery and re-delivery rows are compared together, in the order reflectDtlBunker
		// builds them.
		if (now.size() != before.size()) {
			return false;
		}

		TC_CTRT_BUNKER nowDel = null;
		TC_CTRT_BUNKER befDel = null;

		for (int row = 0; row <= now.size() - 1; row++) {
			nowDel = now.get(row);
			befDel = before.get(row);

			// Division, type, sequence, price, quantity, unit and amount must all match.
			if (!equals(nowDel.getDIVISION(), befDel.getDIVISION())) { return false; }
			if (!equals(nowDel.getBUNKER_TYPE(), befDel.getBUNKER_TYPE())) { return false; }
			if (!equals(nowDel.getBUNKER_SEQ(), befDel.getBUNKER_SEQ())) { return false; }
			if (!equals(nowDel.getPRICE(), befDel.getPRICE())) { return false; }
			if (!equals(nowDel.getQUANTITY(), befDel.getQUANTITY())) { return false; }
			if (!equals(nowDel.getUNIT(), befDel.getUNIT())) { return false; }
			if (!equals(nowDel.getAMOUNT(), befDel.getAMOUNT())) { return false; }
		}

		return true;
	}

	/**
	 * @param type
	 * @return リスト
	 * @throws TException
	 */
	protected List<TCItem> getTcItemList(ItemControlType type) throws TException {

		// Items are filtered by the company selected on screen and by contract type.
		String companyCode = editView.ctrlCompanyVessel.getCompanyCode();
		VesselFeeType contractType = (VesselFeeType) editView.ctrlContractType.getSelected();

		TCItemCondition condition = new TCItemCondition();
		condition.setCompanyCode(companyCode);
		condition.setVesselFeeType(contractType);
		condition.setItemControlType(type);

		// The manager's get returns the items for the given control type.
		List<TCItem> list = (List<TCItem>) request(TCItemManager.class, "get", condition);

		// An empty answer becomes null, so callers test for null only.
		if (list == null || list.isEmpty()) {
			return null;
		}

		return list;
	}

        /**
	 * @return Hire明細の最大SEQ
	 */
	protected int getHireMaxSeq() {

		// With an empty table the result is 0, so the first revise gets sequence 1.
		if (getTable().getRowCount() <= 0) {
			return 0;
		}

                int seq = 0;
		TC_CTRT_HIRE bean = null;

		// Rows whose bean is null are skipped.
		for (int row = 0; row < getTable().getRowCount(); row++) {
			bean = (TC_CTRT_HIRE) getObjectAt(row, TccHireColumns.BEAN);
			if(bean != null){
                            // seq starts at 0, so rows with negative sequences, such as reference
                            // copies at -1, do not count. Example: -1, 1, 2 gives 2.
                            if (seq < bean.getHIRE_SEQ()){
                                seq = bean.getHIRE_SEQ();
                            }
			}
		}

		return seq;
	}

	/**
	 * @return true:処理中
	 */
	protected boolean isProcessing() {
		// Read through this method by both the adapter and changedTableHire.
		return this.processing;
	}

	/**
	 * @param hdr
	 * @throws TException
	 */
	protected void lock(TC_CTRT_HDR hdr) throws TException {

		// Uses the same contract key as getEntity.
		TcContractSearchCondition condition = createCondition();
		condition.setCompanyCode(hdr.getCMP_CODE());
		condition.setVesselCode(hdr.getVSL_CODE());
		condition.setCustomerCode(hdr.getTRI_CODE());
		condition.setContractNo(hdr.getCNT_NO());
		condition.setContractType(hdr.getCNT_TYPE());

		// A failed lock throws TException, which stops init before anything is displayed.
		request(getModelClass(), "lock", condition);
	}

	/**
	 * 画面小数点記法
	 *
	 * @param num
	 * @return 表示値
	 */
	protected Object RDec(BigDecimal num) {

		// A null number is shown as an empty cell.
		if (num == null) {
			return "";
		}

		// A code equal to the key currency's gives the key currency's places, otherwise USD's.
		String curCode  = Util.avoidNull(editView.cboCur.getSelectedItemValue());
		Currency currency = Util.equals(curCode, keyCurrency.getCode()) ? keyCurrency : usdCurrency;

		return RDec(num, currency.getDecimalPoint());
	}

	@Override
	public TTable getTable() {
		// The hire table is this controller's table; the helper calls made here without a table
		// argument read hire columns.
		return editView.tblHire;
	}

}
