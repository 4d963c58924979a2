/*
 * Runs a search dialog that lets the user pick an existing loan record and hands it back to the
 * registration panel for update or copy. The constructor loads a control record from one servlet
 * and then builds the dialog. searchData checks the dialog inputs, turns them into a LoanParam,
 * sends it with the flag "findByBaseParam" and fills a 20-column table. confirmData reads the
 * selected row and passes a map keyed 1 to 3 to the panel, adding and clearing the server-side
 * haita records around it. Every server call uses the inherited channel the same way: add values
 * with addSendValues or addSendObject, call request, then read the result.
 */
package jp.co.zaltefen.trans2.lm.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Frame;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;

/**
 * Dialog¥³¥ó¥È¥í¡¼¥é
 */
public class LM0010LoanPayableRegSearchDialogCtrl extends TController {

    /** ¹¹¿· */
    public static final int UPDATE = 2;

    /** ¥³¥Ô¡¼ */
    public static final int COPY = 3;

    /** Åö¥µ¡¼¥Ö¥ì¥Ã¥È¤ÎÀÜÈ÷Àè¥í¡¼¥ó */
    protected static final String TARGET_SERVLET_LOAN = "ML0010BorrowedMoneyBasicsSetMstServlet";

    /** Åö¥µ¡¼¥Ö¥ì¥Ã¥È¤ÎÀÜÈ÷Àè */
    protected static final String TARGET_SERVLET = "LM0010LoanPayableRegServlet";

    /** ¥Ç¥£¥¢¥í¥° */
    protected LM0010LoanPayableRegSearchDialog dialog;

    /** ¹ØÆþÊýË¡UI */
    protected int controlKbn;

    /** ¥Õ¥ì¡¼¥à */
    protected LM0010LoanPayableRegPanel parentFrame;

    /** ¥×¥í¥°¥é¥àID */
    protected String programID;

    /**
     * Starts as an empty object and is replaced by setLoanControl, so it holds a non-null value
     * even when the server call fails.
     */
    protected LM_CTL_MST ctlDto = new LM_CTL_MST();

    /** ´ð´Ö¾®¿ô·å¿ô */
    protected int baseDigit = TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit();

    /**
     * ¥³¥ó¥¹¥È¥é¥¯¥¿
     * 
     * @param parent ¿Æ¥Õ¥ì¡¼¥à
     * @param titleKbn
     * @param panel
     * @param programID
     */
    public LM0010LoanPayableRegSearchDialogCtrl(Frame parent, int titleKbn, LM0010LoanPayableRegPanel panel,
        String programID) {
        // The fields are set before setLoanControl and before the dialog is built, because the
        // dialog receives this controller and its title comes from getTitle.
        controlKbn = titleKbn;
        parentFrame = panel;
        this.programID = programID;
        setLoanControl();
        // The dialog is created last, so errors raised inside setLoanControl are reported with
        // errorHandler(e) and not against a dialog.
        dialog = new LM0010LoanPayableRegSearchDialog(parent, true, this, getTitle(titleKbn));
    }

    /**
     * ¼ý±ØÆâÍÆ¼èÆÀÁàºî
     */
    protected void setLoanControl() {
        // Sends the flag "find" to TARGET_SERVLET_LOAN and reads the reply as an LM_CTL_MST.
        try {
            addSendValues("flag", "find");
            // A failed request throws TRequestException, which is caught below.
            if (!request(TARGET_SERVLET_LOAN)) {
                throw new TRequestException();
            }

            ctlDto = (LM_CTL_MST) getResultDto(LM_CTL_MST.class);

            // A null result is replaced with a new empty LM_CTL_MST, so callers never see null
            // here.
            if (ctlDto == null) {
                ctlDto = new LM_CTL_MST();
            }
        } catch (Exception e) {
            // Any failure, including a failed request, is passed to errorHandler, and ctlDto keeps
            // its previous value.
            errorHandler(e);
        }
    }

    /**
     * ¥¿¥¤¥È¥ëº£
     * 
     * @param kbn
     * @return ¥¿¥¤¥È¥ë
     */
    protected String getTitle(int kbn) {
        // Both keys map to the same joined pair of words, so titleKbn 2 and 3 give the same title.
        // Any other value is not in the map, and get returns null.
        Map<Integer, String> title = new HashMap<Integer, String>(3);

        title.put(UPDATE, getWord("C00155") + getWord("C00075"));
        title.put(COPY, getWord("C00155") + getWord("C00075"));
        return title.get(kbn);
    }

    /**
     * ¸¡º÷Accion
     */
    protected void searchData() {
        try {

            // If validation fails, nothing is sent and the table keeps its current rows.
            if (!checkDialog()) {
                return;
            }

            LoanParam searchParam = getParam();
            // Company code comes from the login, and LMH_CAPITAL_KBN is fixed at 1. The search
            // therefore only asks for records whose capital kbn is 1, the same value getSwapData
            // stores under key 1.
            searchParam.setKAI_CODE(getLoginUserCompanyCode());
            searchParam.setLMH_CAPITAL_KBN(1);// ך¿ô¶èê

            addSendValues("flag", "findByBaseParam");
            addSendObject(searchParam);
            // When the request fails, the error is reported against the dialog and the table is
            // left unchanged.
            if (!request(TARGET_SERVLET)) {
                errorHandler(dialog);
                return;
            }

            List<LoanInfo> loanList = (List<LoanInfo>) getResultObject();

            // A null or empty reply shows warning W00100 and clears the table by passing an empty
            // list, which also disables the Enter button.
            if (loanList == null || loanList.isEmpty()) {
                showMessage(dialog, "W00100");
                setSpreadSheet(new LinkedList<LoanInfo>());
                return;
            }

            setSpreadSheet(loanList);

        } catch (IOException e) {
            // Only IOException is caught here. Other exceptions thrown inside this block are not
            // handled in this method.
            errorHandler(dialog, e);
        }
    }

    /**
     * spÉ½Ê¸»ú¸Ó¤ÎÀßÄê
     * 
     * @param loanList
     */
    protected void setSpreadSheet(List<LoanInfo> loanList) {

        // Builds one Vector per record. Column 1 holds the loan number, which setDataToParent
        // checks to detect an empty selection. Column 19 holds the LoanInfo itself, which confirm
        // reads back.
        Vector<Vector> cells = new Vector<Vector>(loanList.size());
        Vector<Object> colum;
        for (LoanInfo record : loanList) {

            LM_LOAN_HDR hdr = record.getBaseLoan();
            colum = new Vector<Object>(20);
            colum.add(0, hdr.getSIMULATION());
            colum.add(1, hdr.getLMH_KARI_NO());
            // The partner and use columns fall back to the raw code when the linked object is
            // missing. The six management-name columns fall back to an empty string.
            if (hdr.getLMH_TRI_OBJ() != null) {
                colum.add(2, hdr.getLMH_TRI_OBJ().getTRI_NAME());
            } else {
                colum.add(2, hdr.getLMH_TRI_CODE());
            }
            if (hdr.getLMH_USE_OBJ() != null) {
                colum.add(3, hdr.getLMH_USE_OBJ().getUSE_NAME());
            } else {
                colum.add(3, hdr.getLMH_USE_CODE());
            }
            if (hdr.getLMH_KNR_OBJ_1() != null) {
                colum.add(4, hdr.getLMH_KNR_OBJ_1().getKNR_NAME_1());
            } else {
                colum.add(4, "");
            }
            if (hdr.getLMH_KNR_OBJ_2() != null) {
                colum.add(5, hdr.getLMH_KNR_OBJ_2().getKNR_NAME_2());
            } else {
                colum.add(5, "");
            }
            if (hdr.getLMH_KNR_OBJ_3() != null) {
                colum.add(6, hdr.getLMH_KNR_OBJ_3().getKNR_NAME_3());
            } else {
                colum.add(6, "");
            }
            if (hdr.getLMH_KNR_OBJ_4() != null) {
                colum.add(7, hdr.getLMH_KNR_OBJ_4().getKNR_NAME_4());
            } else {
                colum.add(7, "");
            }
            if (hdr.getLMH_KNR_OBJ_5() != null) {
                colum.add(8, hdr.getLMH_KNR_OBJ_5().getKNR_NAME_5());
            } else {
                colum.add(8, "");
            }
            if (hdr.getLMH_KNR_OBJ_6() != null) {
                colum.add(9, hdr.getLMH_KNR_OBJ_6().getKNR_NAME_6());
            } else {
                colum.add(9, "");
            }
            colum.add(10, hdr.getLMH_TEK());
            // The amount uses the company's base currency decimal count. LMH_IN_KIN uses the
            // record's own DEC_KETA. The currency rate uses 4 places and the rate uses 6. Null
            // numbers show as empty text through formatNumber.
            colum.add(11, formatNumber(hdr.getLMH_KIN(), baseDigit));
            colum.add(12, formatNumber(hdr.getLMH_IN_KIN(), hdr.getDEC_KETA()));
            colum.add(13, hdr.getLMH_CUR_CODE());
            colum.add(14, formatNumber(hdr.getLMH_CUR_RATE(), 4));
            colum.add(15, formatNumber(hdr.getLMH_RATE(), 6));
            colum.add(16, DateUtil.toYMDString(hdr.getLMH_KARI_DATE()));
            colum.add(17, DateUtil.toYMDString(hdr.getLMH_STR_DATE()));
            colum.add(18, DateUtil.toYMDString(hdr.getLMH_END_DATE()));
            // The record object goes in the last column. The 20 entries per row must match
            // setNumColumns(20) below.
            colum.add(19, record);
            // HEADER¾ðÊó
            cells.add(colum);
        }

        JCVectorDataSource ds = new JCVectorDataSource();
        ds.setCells(cells);
        // Row count comes from the built cells, so an empty list gives a table with zero rows.
        ds.setNumColumns(20);
        ds.setNumRows(cells.size());
        dialog.ssJournal.setDataSource(ds);

        // With no rows, Enter is disabled. Otherwise the first row is selected and made current,
        // so confirm always has a current row to read.
        if (loanList.size() == 0) {
            dialog.btnEnter.setEnabled(false);
        } else {
            dialog.ssJournal.requestFocus();
            dialog.ssJournal.setRowSelection(0, 0);
            dialog.ssJournal.setCurrentCell(0, 0);
            dialog.btnEnter.setEnabled(true);
        }
    }

    /**
     * ¸¡º÷¾ò·ïDTO
     * 
     * @return ¾ò·ïDTO
     */
    protected LoanParam getParam() {
        // ¸¡º÷¾ò·ïÜú¼è
        LoanParam param = new LoanParam();
        // ½Ð¶ÌÈÖ¹æ
        param.setLMH_KARI_NO_STR(dialog.ctrlBorrowingNoBegin.getValue());
        // The end value is copied as the field returns it. Empty ends are forwarded unchanged, and
        // checkDialog only compares the two ends when both are filled.
        param.setLMH_KARI_NO_END(dialog.ctrlBorrowingNoEnd.getValue());
        // ½Ð¶ÌÆü
        param.setLMH_KARI_DATE_STR(dialog.dtBorrowedMoneyDayBegin.getValue());
        // Date range end, copied the same way as the loan number end.
        param.setLMH_KARI_DATE_END(dialog.dtBorrowedMoneyDayEnd.getValue());

        // ´ÉÍý³ÑÅÙ¸¡º÷¾ò·ï
        List<LoanManagementAngleSearchCondition> conditions = dialog.ctrlLoanManagementSelectMultiUnit.getManagementAngleSearchConditions();

        // Adds the management-angle conditions to the same param object.
        param = setParam(param, conditions);

        return param;
    }

    /**
     * ¸¡º÷¾ò·ïÜú¼è
     * 
     * @param param ¸¡º÷¾ò·ïDTO
     * @param conditions ´ÉÍý³ÑÅÙ¸¡º÷¾ò·ï¥ê¥¹¥È
     * @return ¸¡º÷¾ò·ïDTO
     */
    protected LoanParam setParam(LoanParam param, List<LoanManagementAngleSearchCondition> conditions) {
        // sendParam is the same object as param, so the fields are set in place and the returned
        // value is the argument itself.
        LoanParam sendParam = param;

        // Each condition writes only the fields for its own angle. If two conditions share an
        // angle, the later one overwrites the earlier. checkDialog stops the search before this
        // point when getSameManagementAngleIndex reports an index.
        for (LoanManagementAngleSearchCondition bean : conditions) {

            // Angles are compared with ==, and an angle that matches none of the branches leaves
            // the param untouched.
            if (bean.getManagementAngle() == LoanManagementAngle.CUSTOMER) {
                sendParam.setLMH_TRI_CODE_STR(bean.getCodeFrom());
                sendParam.setLMH_TRI_CODE_END(bean.getCodeTo());
                // The optional code list is set only when it has entries. Example: a CUSTOMER
                // condition from "A" to "B" with no optional codes sets only LMH_TRI_CODE_STR and
                // LMH_TRI_CODE_END.
                if (bean.getOptionalCodes().size() != 0) {
                    sendParam.setLMH_TRI_CODE_LIST(bean.getOptionalCodes());
                }
            } else if (bean.getManagementAngle() == LoanManagementAngle.SEGMENT) {
                sendParam.setUSE_GROUP_KBN_STR(bean.getCodeFrom());
                sendParam.setUSE_GROUP_KBN_END(bean.getCodeTo());
                if (bean.getOptionalCodes().size() != 0) {
                    sendParam.setUSE_GROUP_KBN_LIST(bean.getOptionalCodes());
                }
            } else if (bean.getManagementAngle() == LoanManagementAngle.PURPOSE) {
                sendParam.setLMH_USE_CODE_STR(bean.getCodeFrom());
                sendParam.setLMH_USE_CODE_END(bean.getCodeTo());
                if (bean.getOptionalCodes().size() != 0) {
                    sendParam.setLMH_USE_CODE_LIST(bean.getOptionalCodes());
                }
            } else if (bean.getManagementAngle() == LoanManagementAngle.BANKACCOUNT) {
                sendParam.setLMH_KOZA_CODE_STR(bean.getCodeFrom());
                sendParam.setLMH_KOZA_CODE_END(bean.getCodeTo());
                if (bean.getOptionalCodes().size() != 0) {
                    sendParam.setLMH_KOZA_CODE_LIST(bean.getOptionalCodes());
                }
            } else if (bean.getManagementAngle() == LoanManagementAngle.DEPARTMENT) {
                sendParam.setLMH_BMN_CODE_STR(bean.getCodeFrom());
                sendParam.setLMH_BMN_CODE_END(bean.getCodeTo());
                if (bean.getOptionalCodes().size() != 0) {
                    sendParam.setLMH_BMN_CODE_LIST(bean.getOptionalCodes());
                }
            } else if (bean.getManagementAngle() == LoanManagementAngle.MANAGEMENT1) {
                sendParam.setLMH_KNR_CODE_1_STR(bean.getCodeFrom());
                sendParam.setLMH_KNR_CODE_1_END(bean.getCodeTo());
                if (bean.getOptionalCodes().size() != 0) {
                    sendParam.setLMH_KNR_CODE_1_LIST(bean.getOptionalCodes());
                }
            } else if (bean.getManagementAngle() == LoanManagementAngle.MANAGEMENT2) {
                sendParam.setLMH_KNR_CODE_2_STR(bean.getCodeFrom());
                sendParam.setLMH_KNR_CODE_2_END(bean.getCodeTo());
                if (bean.getOptionalCodes().size() != 0) {
                    sendParam.setLMH_KNR_CODE_2_LIST(bean.getOptionalCodes());
                }
            } else if (bean.getManagementAngle() == LoanManagementAngle.MANAGEMENT3) {
                sendParam.setLMH_KNR_CODE_3_STR(bean.getCodeFrom());
                sendParam.setLMH_KNR_CODE_3_END(bean.getCodeTo());
                if (bean.getOptionalCodes().size() != 0) {
                    sendParam.setLMH_KNR_CODE_3_LIST(bean.getOptionalCodes());
                }
            } else if (bean.getManagementAngle() == LoanManagementAngle.MANAGEMENT4) {
                sendParam.setLMH_KNR_CODE_4_STR(bean.getCodeFrom());
                sendParam.setLMH_KNR_CODE_4_END(bean.getCodeTo());
                if (bean.getOptionalCodes().size() != 0) {
                    sendParam.setLMH_KNR_CODE_4_LIST(bean.getOptionalCodes());
                }
            } else if (bean.getManagementAngle() == LoanManagementAngle.MANAGEMENT5) {
                sendParam.setLMH_KNR_CODE_5_STR(bean.getCodeFrom());
                sendParam.setLMH_KNR_CODE_5_END(bean.getCodeTo());
                if (bean.getOptionalCodes().size() != 0) {
                    sendParam.setLMH_KNR_CODE_5_LIST(bean.getOptionalCodes());
                }
            } else if (bean.getManagementAngle() == LoanManagementAngle.MANAGEMENT6) {
                sendParam.setLMH_KNR_CODE_6_STR(bean.getCodeFrom());
                sendParam.setLMH_KNR_CODE_6_END(bean.getCodeTo());
                if (bean.getOptionalCodes().size() != 0) {
                    sendParam.setLMH_KNR_CODE_6_LIST(bean.getOptionalCodes());
                }
            }
        }

        return sendParam;
    }

    /**
     * ÆþÎÏ¥Á¥§¥Ã¥¯
     * 
     * @return true:ÀµÍÍ
     */
    protected boolean checkDialog() {

        // The loan number range is checked only when both ends are filled, comparing their string
        // forms with Util.isSmallerThen. On failure it shows W01012 with the word code "C01895" as
        // argument and focuses the begin field.
        if (!Util.isNullOrEmpty(dialog.ctrlBorrowingNoBegin.getValue())
            && !Util.isNullOrEmpty(dialog.ctrlBorrowingNoEnd.getValue())) {
            if (!Util.isSmallerThen(dialog.ctrlBorrowingNoBegin.getValue().toString(),
                                    dialog.ctrlBorrowingNoEnd.getValue().toString())) {
                super.showMessage(dialog, "W01012", new Object[] { "C01895" });
                dialog.ctrlBorrowingNoBegin.requestTextFocus();
                return false;
            }
        }

        // The date range follows the same rule with isSmallerThenByYMD, shows W00035 and focuses
        // the begin date.
        if (!Util.isNullOrEmpty(dialog.dtBorrowedMoneyDayBegin.getValue())
            && !Util.isNullOrEmpty(dialog.dtBorrowedMoneyDayEnd.getValue())) {
            if (!Util.isSmallerThenByYMD(dialog.dtBorrowedMoneyDayBegin.getValue(),
                                         dialog.dtBorrowedMoneyDayEnd.getValue())) {
                super.showMessage(dialog, "W00035", "");
                dialog.dtBorrowedMoneyDayBegin.requestTextFocus();
                return false;
            }
        }

        // ´ÉÍý³ÑÅÙ±§Â¦Èô°÷
        if (!dialog.ctrlLoanManagementSelectMultiUnit.isEnteredAtTheTop()) {
            // When isEnteredAtTheTop returns false, it shows I00180 and focuses the combo box of
            // the first management unit.
            showMessage(dialog, "I00180");
            dialog.ctrlLoanManagementSelectMultiUnit.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
            return false;
        }
        // ´ÉÍý³ÑÅÙÅù¹ç¹ÔÈÖ¹æ
        int errorIndex = dialog.ctrlLoanManagementSelectMultiUnit.getSameManagementAngleIndex();
        // A non-negative index names the offending unit, and focus moves to that unit's combo box.
        if (errorIndex >= 0) {
            showMessage(dialog, "I00181");
            dialog.ctrlLoanManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex).cbo.requestFocus();
            return false;
        }
        // ´ÉÍý³ÑÅÙÈÏ°Ï¤Î³«»Ï¸å¹ç¹ÔÈÖ¹æ
        errorIndex = dialog.ctrlLoanManagementSelectMultiUnit.isSmallerFrom();
        // Same index rule for isSmallerFrom. The message joins the word for that unit's angle,
        // looked up for the current company, with word "C00174".
        if (errorIndex >= 0) {
            String message = getWord(LoanManagementAngle.getName(dialog.ctrlLoanManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex)
        .getManagementAngle(), getCompany())) + getWord("C00174");
            showMessage(dialog, "I00182", message);
            dialog.ctrlLoanManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex)
        .getReferenceRangeUnit()
        .getReferenceRange()
        .getFieldFrom()
        .requestTextFocus();
            return false;
        }

        // Reached only when every check passes, so searchData may send the request.
        return true;
    }

    /**
     * ¤³¤Î¾ì¹ç¥Ç¡¼¥¿¤òÀßÄê¤¹¤ë¡£
     */
    protected void confirmData() {
        // The action depends on controlKbn. Values other than COPY and UPDATE do nothing, and the
        // dialog stays open.
        try {
            // ¥³¥Ô¡¼
            if (controlKbn == COPY) {
                // For copy, the haita records are deleted only after the panel has received the
                // data. For update, getSwapData already deleted and re-registered them.
                if (setDataToParent(COPY)) {
                    // Åö¥ª¥Ö¥¸¥§¥¯¥È¤Îhaita¤òºïÁü
                    delHaita();
                    dialog.setVisible(false);
                }
            } else if (controlKbn == UPDATE) {
                if (setDataToParent(UPDATE)) {
                    // The dialog is hidden only when setDataToParent returns true, so a missing
                    // selection leaves it open with its warning.
                    dialog.setVisible(false);
                }
            }

        } catch (Exception e) {
            // Server failures thrown from the steps above, such as TException "S00002", end here,
            // and the dialog stays visible.
            errorHandler(dialog, e);
        }
    }

    /**
     * ¿ÆÍ×ÁÇ¤ØµÕÀßÄê
     * 
     * @param kbn ¥Ý¡¼¥ºÍý
     * @return ¼èÆÀ·ë²Ì
     * @throws java.io.IOException
     * @throws jp.co.zaltefen.trans.common.except.TException
     */
    protected boolean setDataToParent(int kbn) throws IOException, TException {

        // Uses the current row set by setSpreadSheet or by the user's click.
        int nomRow = dialog.ssJournal.getCurrentRow();
        TableDataModel model = dialog.ssJournal.getDataSource();
        // An empty loan number in column 1 means there is no usable row. It shows W00195 and
        // returns false without touching the panel.
        if (Util.isNullOrEmpty(model.getTableDataItem(nomRow, 1))) {
            // ·ÐÍ³¤»¤º¤ËOK¥Ü¥¿¥ó¤¬²¡²¼¤µ¤ì¤¿¾ì¹ç
            showMessage(dialog, "W00195");
            return false;
        }

        // Column 19 holds the LoanInfo stored by setSpreadSheet.
        LoanInfo info = (LoanInfo) model.getTableDataItem(nomRow, 19);
        Map<Integer, LoanInfo> swapMap;
        // Update asks the server for the related records keyed by capital kbn. Copy sends a
        // one-entry map holding only the selected record under key 1.
        if (kbn == UPDATE) {
            swapMap = getSwapData(info.getBaseLoan());
        } else {
            swapMap = new HashMap();
            swapMap.put(1, info);
        }

        if (kbn == COPY) {
            parentFrame.setCopyData(swapMap);
        } else if (kbn == UPDATE) {
            parentFrame.setUpdateData(swapMap);
        }
        return true;
    }

    /**
     * ¸òÂØÉôÊ¬¤òÄÉ²Ã¤In Data´ü´ÖÆü¤Ç¥×¥í¥¸¥§¥¯¥È¤òºä¤á¤ë
     * 
     * @param hdr
     * @return ¸òÂØ¥Ç¡¼¥¿¥Þ¥ó
     * @throws java.io.IOException
     * @throws jp.co.zaltefen.trans.common.except.TException
     */
    protected Map getSwapData(LM_LOAN_HDR hdr) throws IOException, TException {

        // Restricts the query to one loan by setting the start and end loan number to the same
        // value, within the header's company.
        LoanParam param = new LoanParam();
        param.setKAI_CODE(hdr.getKAI_CODE());
        param.setLMH_KARI_NO_STR(hdr.getLMH_KARI_NO());
        param.setLMH_KARI_NO_END(hdr.getLMH_KARI_NO());

        addSendValues("flag", "findSwap");
        addSendObject(param);
        // A failed request throws TException "S00002" to confirmData.
        if (!request(TARGET_SERVLET)) {
            throw (new TException("S00002"));
        }

        List<LoanInfo> swapList = (List<LoanInfo>) getResultObject();

        Map<Integer, LoanInfo> swapMap = new HashMap<Integer, LoanInfo>();
        // Records are keyed by capital kbn 1, 2 or 3. Other values are not placed in the map, and
        // a repeated kbn keeps the last record.
        for (LoanInfo info : swapList) {
            if (1 == info.getBaseLoan().getLMH_CAPITAL_KBN()) {
                swapMap.put(1, info);
            }

            if (2 == info.getBaseLoan().getLMH_CAPITAL_KBN()) {
                swapMap.put(2, info);
            }

            if (3 == info.getBaseLoan().getLMH_CAPITAL_KBN()) {
                swapMap.put(3, info);
            }

        }
        // Æ±¥ó¥ê¥Ü¥Ù¥ÎData¤ÏHaita¤Ë¤ÏÆþ¤ì¤Ê¤¤
        delHaita();
        setHaita(swapList);
        return swapMap;
    }

    /**
     * -À­ÇÎµ¼µ¡ÃæDataºïÁü
     * 
     * @throws java.io.IOException
     * @throws jp.co.zaltefen.trans.common.except.TException
     */
    protected void delHaita() throws IOException, TException {

        // Äó¾ð¥Ç¡¼¥¿¸òÁ÷ÉüÐï¤ÏHaitaÇË´þ½èÍý¤ò¹Ô¤¦
        addSendValues("flag", "delAllHaita");
        // The delete is keyed by login user, the fixed code "LM0010" and the login company.
        addSendValues("usrCode", getLoginUserID());
        addSendValues("prgCode", "LM0010");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        if (!request(TARGET_SERVLET)) {
            throw (new TException("S00002"));
        }
    }

    /**
     * -À­ÇÎµ¼µ¡ÃæDataÁ÷ÉüÐï
     * 
     * @param loanList
     * @throws java.io.IOException
     * @throws jp.co.zaltefen.trans.common.except.TException
     */
    protected void setHaita(List<LoanInfo> loanList) throws IOException, TException {

        // Äó¾ð¥Ç¡¼¥¿½èÍý¤ÏHaitaÊÝÂ¸½èÍý¤ò¹Ô¤¦
        addSendValues("flag", "setHaita");
        // The program code here comes from the constructor argument, not a fixed value.
        addSendValues("prgCode", programID);
        addSendObject(loanList);
        if (!request(TARGET_SERVLET)) {
            // A non-empty server error message is preferred as the exception text; otherwise it
            // falls back to "S00002".
            if (!Util.isNullOrEmpty(getErrorMessage())) {
                throw (new TException(getErrorMessage()));
            } else {
                throw (new TException("S00002"));
            }
        }
    }

    /**
     * â¢³Û£Î£Õ£Í£Â£Å£Ò¤Î½ÐÎÏ¥Õ¥©¡¼¥Þ¥Ã¥È¤ÎÀ¸À®<BR>
     * 
     * @param num ¥Õ¥©¡¼¥Þ¥Ã¥È¤ò¤«¤±¤ë¿ôÃÍ
     * @param minority ¾®¿ôÀ®·Á
     * @return ¥Õ¥©¡¼¥Þ¥Ã¥È¤µ¤ì¤¿â¢³Û£Î£Õ£Í£Â£Å£Ò
     */
    protected String formatNumber(BigDecimal num, int minority) {
        // Null becomes an empty string, so missing amounts or rates show as blank cells. Otherwise
        // NumberFormatUtil formats the number with minority decimal places.
        if (num == null) {
            return "";
        }

        return NumberFormatUtil.formatNumber(num, minority);
    }

    /**
     * ¥À¥¤¥¢¥í¥°ÉÁ²è
     */
    public void show() {
        // Only makes the dialog visible. confirmData hides it again after a successful hand-off.
        dialog.setVisible(true);
    }

}
