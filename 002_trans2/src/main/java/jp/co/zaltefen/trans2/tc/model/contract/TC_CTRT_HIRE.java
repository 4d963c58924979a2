/*
 * Holds one contract hire-rate header row together with its list of schedule detail beans, and
 * answers questions about that list. Details count as slipped when their DEN_NO is set
 * (Util.isNullOrEmpty reports false) and as not yet slipped otherwise; the query methods split the
 * list on that test. synchDetails copies the header's key and audit values down into every detail,
 * and syncRowNo renumbers SCHEDULE_NO and ODR across the list. A null schedule list is treated
 * like an empty one everywhere, so no method here creates it except addScheduleList.
 */
package jp.co.zaltefen.trans2.tc.model.contract;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * TC用契約ヘッダBean
 */
public class TC_CTRT_HIRE extends TransferBase implements Cloneable {

    @Override
    public TC_CTRT_HIRE clone() {
        try {
            // super.clone gives a shallow field copy, so the clone shares the same Date and
            // BigDecimal objects as this bean. A change made through a shared Date's setters is
            // seen by both beans.
            TC_CTRT_HIRE bean = (TC_CTRT_HIRE) super.clone();
            if (scheduleList != null) {
                // Only the list container is copied, as a LinkedList whatever the original type
                // was. The detail beans inside are the same objects, so adding or removing rows in
                // the clone leaves this bean alone, but editing a detail through either bean
                // changes both.
                bean.scheduleList = new LinkedList<TC_CTRT_SCHEDULE_DTL>(this.scheduleList);
            }
            return bean;

        } catch (CloneNotSupportedException ex) {

            // Rewraps the checked exception as the unchecked TRuntimeException, so clone callers
            // need no try block.
            throw new TRuntimeException(ex);
        }
    }

    /**
     * ヘッダ行種類
     */
    public static final class ROW_TYPE {

        /** ノーマル */
        public static final int NOMAL = 0;

        /** 変更前 */
        public static final int BASE = 1;

        /** 変更後 */
        public static final int FORWARD = 2;
    }

    /** 会社コード(PK) */
    protected String KAI_CODE = null;

    /** CNT_TYPE(PK) */
    protected int CNT_TYPE = -1;

    /** 契約番号(PK) */
    protected String CNT_NO = null;

    /** 会社コード(PK) */
    protected String CMP_CODE = null;

    /** 船コード(PK) */
    protected String VSL_CODE = null;

    /** 資機材コード(PK) */
    protected String TRI_CODE = null;

    /** ﾚｰﾄ(HIRE)連番 */
    protected int HIRE_SEQ = -1;

    /** FROM_DATE */
    protected Date FROM_DATE = null;

    /** TO_DATE */
    protected Date TO_DATE = null;

    /** DAYS */
    protected BigDecimal DAYS = null;

    /** ﾚｰﾄ(HIRE) */
    protected BigDecimal HIRE_RATE = null;

    /** BBC(償却費) */
    protected BigDecimal BBC_HIRE = null;

    /** SM Fee */
    protected BigDecimal SM_FEE = null;

    /** 0:管轄外, 1:決算書完了, 2:決算書未完了 */
    protected int STS = -1;

    /** HIRE_ITEM_CODE */
    protected String HIRE_ITEM_CODE = null;

    /** HIRE_ITEM_NAME */
    protected String HIRE_ITEM_NAME = null;

    /** BBC_HIRE_ITEM_CODE */
    protected String BBC_HIRE_ITEM_CODE = null;

    /** BBC_HIRE_ITEM_NAME */
    protected String BBC_HIRE_ITEM_NAME = null;

    /** SM_FEE_ITEM_CODE */
    protected String SM_FEE_ITEM_CODE = null;

    /** SM_FEE_ITEM_NAME */
    protected String SM_FEE_ITEM_NAME = null;

    /** 備考 */
    protected String RMK = null;

    /** 改定番号 */
    protected int REVISE_SEQ = -1;

    /** 表示順 */
    protected int ODR = -1;

    /** 削除区分 */
    protected int SHR_KBN = -1;

    /** 削除プログラムID */
    protected String SHR_PRG_ID = null;

    /** 削除ユーザーID */
    protected String SHR_USR_ID = null;

    /** 作成日 */
    protected Date INP_DATE = null;

    /** 最終更新日 */
    protected Date UPD_DATE = null;

    /** 最終更新プログラム */
    protected String PRG_ID = null;

    /** 最終更新ユーザー */
    protected String USR_ID = null;

    /** TC用契約明細Bean：概算金額・伝票 */
    protected List<TC_CTRT_SCHEDULE_DTL> scheduleList = null;

    /** 変更種類 */
    protected int rowType = ROW_TYPE.NOMAL;

    /**
     * 会社コード取得
     * @return KAI_CODE
     */
    public String getKAI_CODE() {
        return KAI_CODE;
    }

    /**
     * 会社コードセット
     * @param KAI_CODE
     */
    public void setKAI_CODE(String KAI_CODE) {
        this.KAI_CODE = KAI_CODE;
    }

    /**
     * CNT_TYPE取得
     * @return CNT_TYPE
     */
    public int getCNT_TYPE() {
        return CNT_TYPE;
    }

    /**
     * CNT_TYPEセット
     * @param CNT_TYPE
     */
    public void setCNT_TYPE(int CNT_TYPE) {
        this.CNT_TYPE = CNT_TYPE;
    }

    /**
     * 契約番号取得
     * @return CNT_NO
     */
    public String getCNT_NO() {
        return CNT_NO;
    }

    /**
     * 契約番号セット
     * @param CNT_NO
     */
    public void setCNT_NO(String CNT_NO) {
        this.CNT_NO = CNT_NO;
    }

    /**
     * 会社コード取得
     * @return CMP_CODE
     */
    public String getCMP_CODE() {
        return CMP_CODE;
    }

    /**
     * 会社コードセット
     * @param CMP_CODE
     */
    public void setCMP_CODE(String CMP_CODE) {
        this.CMP_CODE = CMP_CODE;
    }

    /**
     * 船コード取得
     * @return VSL_CODE
     */
    public String getVSL_CODE() {
        return VSL_CODE;
    }

    /**
     * 船コードセット
     * @param VSL_CODE
     */
    public void setVSL_CODE(String VSL_CODE) {
        this.VSL_CODE = VSL_CODE;
    }

    /**
     * 資機材コード取得
     * @return TRI_CODE
     */
    public String getTRI_CODE() {
        return TRI_CODE;
    }

    /**
     * 資機材コードセット
     * @param TRI_CODE
     */
    public void setTRI_CODE(String TRI_CODE) {
        this.TRI_CODE = TRI_CODE;
    }

    /**
     * @return レート(HIRE)連番
     */
    public int getHIRE_SEQ() {
        return HIRE_SEQ;
    }

    /**
     * @param レート(HIRE)連番
     */
    public void setHIRE_SEQ(int HIRE_SEQ) {
        this.HIRE_SEQ = HIRE_SEQ;
    }

    /**
     * @return FROM_DATE
     */
    public Date getFROM_DATE() {
        return FROM_DATE;
    }

    /**
     * @param FROM_DATE
     */
    public void setFROM_DATE(Date FROM_DATE) {
        this.FROM_DATE = FROM_DATE;
    }

    /**
     * @return TO_DATE
     */
    public Date getTO_DATE() {
        return TO_DATE;
    }

    /**
     * @param TO_DATE
     */
    public void setTO_DATE(Date TO_DATE) {
        this.TO_DATE = TO_DATE;
    }

    /**
     * @return DAYS
     */
    public BigDecimal getDAYS() {
        return DAYS;
    }

    /**
     * @param DAYS
     */
    public void setDAYS(BigDecimal DAYS) {
        this.DAYS = DAYS;
    }

    /**
     * @return レート(HIRE)
     */
    public BigDecimal getHIRE_RATE() {
        return HIRE_RATE;
    }

    /**
     * @param レート(HIRE)
     */
    public void setHIRE_RATE(BigDecimal HIRE_RATE) {
        this.HIRE_RATE = HIRE_RATE;
    }

    /**
     * @return BBC(償却費)
     */
    public BigDecimal getBBC_HIRE() {
        return BBC_HIRE;
    }

    /**
     * @param BBC(償却費)
     */
    public void setBBC_HIRE(BigDecimal BBC_HIRE) {
        this.BBC_HIRE = BBC_HIRE;
    }

    /**
     * @return SM Fee
     */
    public BigDecimal getSM_FEE() {
        return SM_FEE;
    }

    /**
     * @param SM Fee
     */
    public void setSM_FEE(BigDecimal SM_FEE) {
        this.SM_FEE = SM_FEE;
    }

    /**
     * @return 0:管轄外, 1:決算書完了, 2:決算書未完了
     */
    public int getSTS() {
        return STS;
    }

    /**
     * @param 0:管轄外, 1:決算書完了, 2:決算書未完了
     */
    public void setSTS(int STS) {
        this.STS = STS;
    }

    /**
     * @return HIRE_ITEM_CODE
     */
    public String getHIRE_ITEM_CODE() {
        return HIRE_ITEM_CODE;
    }

    /**
     * @param HIRE_ITEM_CODE
     */
    public void setHIRE_ITEM_CODE(String HIRE_ITEM_CODE) {
        this.HIRE_ITEM_CODE = HIRE_ITEM_CODE;
    }

    /**
     * @return HIRE_ITEM_NAME
     */
    public String getHIRE_ITEM_NAME() {
        return HIRE_ITEM_NAME;
    }

    /**
     * @param HIRE_ITEM_NAME
     */
    public void setHIRE_ITEM_NAME(String HIRE_ITEM_NAME) {
        this.HIRE_ITEM_NAME = HIRE_ITEM_NAME;
    }

    /**
     * @return BBC_HIRE_ITEM_CODE
     */
    public String getBBC_HIRE_ITEM_CODE() {
        return BBC_HIRE_ITEM_CODE;
    }

    /**
     * @param BBC_HIRE_ITEM_CODE
     */
    public void setBBC_HIRE_ITEM_CODE(String BBC_HIRE_ITEM_CODE) {
        this.BBC_HIRE_ITEM_CODE = BBC_HIRE_ITEM_CODE;
    }

    /**
     * @return BBC_HIRE_ITEM_NAME
     */
    public String getBBC_HIRE_ITEM_NAME() {
        return BBC_HIRE_ITEM_NAME;
    }

    /**
     * @param BBC_HIRE_ITEM_NAME
     */
    public void setBBC_HIRE_ITEM_NAME(String BBC_HIRE_ITEM_NAME) {
        this.BBC_HIRE_ITEM_NAME = BBC_HIRE_ITEM_NAME;
    }

    /**
     * @return SM_FEE_ITEM_CODE
     */
    public String getSM_FEE_ITEM_CODE() {
        return SM_FEE_ITEM_CODE;
    }

    /**
     * @param SM_FEE_ITEM_CODE
     */
    public void setSM_FEE_ITEM_CODE(String SM_FEE_ITEM_CODE) {
        this.SM_FEE_ITEM_CODE = SM_FEE_ITEM_CODE;
    }

    /**
     * @return SM_FEE_ITEM_NAME
     */
    public String getSM_FEE_ITEM_NAME() {
        return SM_FEE_ITEM_NAME;
    }

    /**
     * @param SM_FEE_ITEM_NAME
     */
    public void setSM_FEE_ITEM_NAME(String SM_FEE_ITEM_NAME) {
        this.SM_FEE_ITEM_NAME = SM_FEE_ITEM_NAME;
    }

    /**
     * @return 備考
     */
    public String getRMK() {
        return RMK;
    }

    /**
     * @param 備考
     */
    public void setRMK(String RMK) {
        this.RMK = RMK;
    }

    /**
     * @return 改定番号
     */
    public int getREVISE_SEQ() {
        return REVISE_SEQ;
    }

    /**
     * @param 改定番号
     */
    public void setREVISE_SEQ(int REVISE_SEQ) {
        this.REVISE_SEQ = REVISE_SEQ;
    }

    /**
     * @return 表示順
     */
    public int getODR() {
        return ODR;
    }

    /**
     * @param 表示順
     */
    public void setODR(int ODR) {
        this.ODR = ODR;
    }

    /**
     * @return 削除区分
     */
    public int getSHR_KBN() {
        return SHR_KBN;
    }

    /**
     * @param 削除区分
     */
    public void setSHR_KBN(int SHR_KBN) {
        this.SHR_KBN = SHR_KBN;
    }

    /**
     * @return 削除プログラムID
     */
    public String getSHR_PRG_ID() {
        return SHR_PRG_ID;
    }

    /**
     * @param 削除プログラムID
     */
    public void setSHR_PRG_ID(String SHR_PRG_ID) {
        this.SHR_PRG_ID = SHR_PRG_ID;
    }

    /**
     * @return 削除ユーザーID
     */
    public String getSHR_USR_ID() {
        return SHR_USR_ID;
    }

    /**
     * @param 削除ユーザーID
     */
    public void setSHR_USR_ID(String SHR_USR_ID) {
        this.SHR_USR_ID = SHR_USR_ID;
    }

    /**
     * @return 作成日
     */
    public Date getINP_DATE() {
        return INP_DATE;
    }

    /**
     * @param 作成日
     */
    public void setINP_DATE(Date INP_DATE) {
        this.INP_DATE = INP_DATE;
    }

    /**
     * @return 最終更新日
     */
    public Date getUPD_DATE() {
        return UPD_DATE;
    }

    /**
     * @param 最終更新日
     */
    public void setUPD_DATE(Date UPD_DATE) {
        this.UPD_DATE = UPD_DATE;
    }

    /**
     * @return 最終更新プログラム
     */
    public String getPRG_ID() {
        return PRG_ID;
    }

    /**
     * @param 最終更新プログラム
     */
    public void setPRG_ID(String PRG_ID) {
        this.PRG_ID = PRG_ID;
    }

    /**
     * @return 最終更新ユーザー
     */
    public String getUSR_ID() {
        return USR_ID;
    }

    /**
     * @param 最終更新ユーザー
     */
    public void setUSR_ID(String USR_ID) {
        this.USR_ID = USR_ID;
    }

    /**
     * @return scheduleList
     */
    public List<TC_CTRT_SCHEDULE_DTL> getScheduleList() {
        // Returns the live list, not a copy, so callers that add, remove or reorder rows change
        // this bean directly. getSlipDoneList and getNonDoneList return new lists instead.
        return scheduleList;
    }

    /**
     * @param scheduleList セットする scheduleList
     */
    public void setScheduleList(List<TC_CTRT_SCHEDULE_DTL> scheduleList) {
        // Keeps the caller's list object itself. A null value is accepted, and the query methods
        // then behave as for an empty list.
        this.scheduleList = scheduleList;
    }

    /**
     * @param scheduleDtl TC_CTRT_SCHEDULE_DTL to set
     */
    public void addScheduleList(TC_CTRT_SCHEDULE_DTL... scheduleDtl) {

        // Creates the list as an ArrayList the first time it is needed. A call with no arguments
        // therefore still turns a null list into an empty one.
        if (scheduleList == null) {
            scheduleList = new ArrayList<TC_CTRT_SCHEDULE_DTL>();
        }

        // Appends in argument order after any existing rows, without checking for duplicates or
        // null entries. New rows keep their own SCHEDULE_NO until syncRowNo is run.
        for (TC_CTRT_SCHEDULE_DTL sch : scheduleDtl) {
            scheduleList.add(sch);
        }
    }

    /**
     * 伝票行種類
     * @return 伝票行種類
     */
    public int getRowType() {
        return rowType;
    }

    /**
     * 伝票行種類
     * @param rowType 伝票行種類
     */
    public void setRowType(int rowType) {
        this.rowType = rowType;
    }

    /**
     * 変更後か
     * @return true:変更後
     */
    public boolean isReviseForward() {
        // Only an exact match with ROW_TYPE.FORWARD counts. A rowType outside the three ROW_TYPE
        // constants makes isReviseForward, isReviseBase and isNormal all return false.
        if (ROW_TYPE.FORWARD == getRowType()) {
            return true;
        }
        return false;
    }

    /**
     * 変更前か
     * @return true:変更前
     */
    public boolean isReviseBase() {
        if (ROW_TYPE.BASE == getRowType()) {
            return true;
        }
        return false;
    }

    /**
     * ノーマルか
     * @return true:ノーマル
     */
    public boolean isNormal() {
        if (ROW_TYPE.NOMAL == getRowType()) {
            return true;
        }
        return false;
    }

    /**
     * 伝票作成済み状態判定
     * @return 伝票作成済みtrue、未作成false
     */
    public boolean isSlipDone() {

        // True as soon as one detail has a DEN_NO, so a list mixing slipped and unslipped rows
        // counts as done. A null or empty list returns false.
        List<TC_CTRT_SCHEDULE_DTL> list = getScheduleList();

        if (list == null || list.isEmpty()) {
            return false;
        }

        for (TC_CTRT_SCHEDULE_DTL bean : list) {

            if (!Util.isNullOrEmpty(bean.getDEN_NO())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 伝票作成済明細判定
     * @return 伝票作成済みのList
     */
    public List<TC_CTRT_SCHEDULE_DTL> getSlipDoneList() {

        // A fresh list is returned even when nothing matches, so callers get an empty list rather
        // than null.
        List<TC_CTRT_SCHEDULE_DTL> list = new ArrayList<TC_CTRT_SCHEDULE_DTL>();

        List<TC_CTRT_SCHEDULE_DTL> schList = getScheduleList();

        if (schList == null || schList.isEmpty()) {
            return list;
        }

        for (TC_CTRT_SCHEDULE_DTL bean : schList) {

            if (!Util.isNullOrEmpty(bean.getDEN_NO())) {
                // Adds each detail's clone() result rather than the detail itself, so the returned
                // list is a different set of objects from the ones in scheduleList.
                list.add(bean.clone());
            }
        }

        return list;
    }

    /**
     * 伝票作成済みかつ小さめのナンバーを取得
     * @return ナンバー
     */
    public int getMinScheduleNo() {

        // Zero doubles as the "nothing found yet" marker and is also the result when no detail is
        // slipped. For slipped rows numbered 5, 3 and 7, the value becomes 5, then 3, and then
        // stays 3.
        int scheduleNo = 0;

        List<TC_CTRT_SCHEDULE_DTL> schList = getScheduleList();

        if (schList == null || schList.isEmpty()) {
            return 0;
        }

        for (TC_CTRT_SCHEDULE_DTL bean : schList) {

            // Rows without a DEN_NO are skipped, so unslipped rows never lower the result even
            // when their number is smaller.
            if (Util.isNullOrEmpty(bean.getDEN_NO())) {
                continue;
            }

            if (scheduleNo == 0 || bean.getSCHEDULE_NO() < scheduleNo) {
                scheduleNo = bean.getSCHEDULE_NO();
            }
        }

        return scheduleNo;
    }

    /**
     * 未作成リスト
     * @return 未作成リスト
     */
    public List<TC_CTRT_SCHEDULE_DTL> getNonDoneList() {

        // Mirror of getSlipDoneList with the test reversed. It collects clones of the rows whose
        // DEN_NO is null or empty, and returns an empty list when there is no schedule list.
        List<TC_CTRT_SCHEDULE_DTL> list = new ArrayList<TC_CTRT_SCHEDULE_DTL>();

        List<TC_CTRT_SCHEDULE_DTL> schList = getScheduleList();

        if (schList == null || schList.isEmpty()) {
            return list;
        }

        for (TC_CTRT_SCHEDULE_DTL bean : schList) {

            if (Util.isNullOrEmpty(bean.getDEN_NO())) {
                list.add(bean.clone());
            }
        }

        return list;
    }

    /**
     * 未作成の伝票で小さめの契約期限日付を取得
     * @return 日付
     */
    public Date getMinDueDate() {

        // Null means no candidate has been seen yet. It is also the result when the list is
        // missing or every row already has a DEN_NO.
        Date dueDate = null;

        List<TC_CTRT_SCHEDULE_DTL> schList = getScheduleList();

        if (schList == null || schList.isEmpty()) {
            return null;
        }

        for (TC_CTRT_SCHEDULE_DTL bean : schList) {

            // Slipped rows are skipped here, the reverse of the filter in getMinScheduleNo.
            if (!Util.isNullOrEmpty(bean.getDEN_NO())) {
                continue;
            }

            // The first unslipped row's DUE_DATE is taken as is. After that, a row's date replaces
            // it only when Util.isSmallerThenByYMD(row date, current) holds. For unslipped dates
            // of May 10, Apr 2 and Jun 1, the result goes May 10, then Apr 2, then stays at Apr 2.
            if (Util.isNullOrEmpty(dueDate) || Util.isSmallerThenByYMD(bean.getDUE_DATE(), dueDate)) {
                dueDate = bean.getDUE_DATE();
            }
        }

        return dueDate;
    }

    /**
     * スケジュールList同期
     */
    public void synchDetails() {

        // Header values are read once before the loop, so every detail receives the same snapshot.
        // Set the header fields before calling this method, because later header changes do not
        // reach the details until it runs again.
        String kaiCode = getKAI_CODE();
        String contractNo = getCNT_NO();
        String comCode = getCMP_CODE();
        String vslCode = getVSL_CODE();
        String triCode = getTRI_CODE();
        int cntType = getCNT_TYPE();
        int hireSeq = getHIRE_SEQ();
        String hireItem = getHIRE_ITEM_CODE();
        String bbcItem = getBBC_HIRE_ITEM_CODE();
        String smFeeItem = getSM_FEE_ITEM_CODE();
        Date inpDate = getINP_DATE();
        Date updDate = getUPD_DATE();
        String userId = getUSR_ID();
        String prgId = getPRG_ID();

        if (getScheduleList() == null || getScheduleList().isEmpty()) {
            return;
        }

        for (TC_CTRT_SCHEDULE_DTL dtl : getScheduleList()) {
            dtl.setKAI_CODE(kaiCode);
            dtl.setCNT_NO(contractNo);
            dtl.setCMP_CODE(comCode);
            dtl.setVSL_CODE(vslCode);
            dtl.setTRI_CODE(triCode);
            dtl.setCNT_TYPE(cntType);
            dtl.setHIRE_SEQ(hireSeq);
            // The detail setters for the three item codes have different names from the header
            // fields (HIRE_ITEM versus HIRE_ITEM_CODE). Only the codes are copied, not the item
            // names.
            dtl.setHIRE_ITEM(hireItem);
            dtl.setBBC_HIRE_ITEM(bbcItem);
            dtl.setSM_FEE_ITEM(smFeeItem);
            dtl.setINP_DATE(inpDate);
            dtl.setUPD_DATE(updDate);
            dtl.setUSR_ID(userId);
            dtl.setPRG_ID(prgId);
            // Called after all the fields above have been set, so the detail's own synchDetails
            // sees the new header values when it passes them on.
            dtl.synchDetails();
        }
    }

    /**
     * SCHEDULE_NOの振りなおし
     * 
     */
    public void syncRowNo() {

        // The default mode keeps existing schedule numbers and numbers only the rows still marked
        // -1.
        syncRowNo(false);
    }

    /**
     * SCHEDULE_NOの振りなおし
     * @param isAllSyncNo 全面同期フラグ
     * 
     */
    public void syncRowNo(boolean isAllSyncNo) {

        // Two modes meet here. In the default mode the loop finds the highest number that is not
        // -1. For rows numbered [2, -1, 5, -1] it gives 5, and the increment below makes the first
        // new number 6. With isAllSyncNo the scan is skipped, so numbering restarts at 1.
        int lastScheduleNo = 0;
        if (!isAllSyncNo && getScheduleList() != null) {
            for (TC_CTRT_SCHEDULE_DTL dtl : getScheduleList()) {
                if (dtl.getSCHEDULE_NO() == -1) {
                    continue;
                }
                lastScheduleNo = Math.max(lastScheduleNo, dtl.getSCHEDULE_NO());
            }
        }

        // Moves past the highest existing number, or to 1 when none exists, so a newly assigned
        // number never equals an existing one.
        lastScheduleNo++;

        // スケジュール番号割り振り
        if (getScheduleList() != null) {
            for (TC_CTRT_SCHEDULE_DTL dtl : getScheduleList()) {
                // Continuing the example, the two -1 rows become 6 and 7 in list order while 2 and
                // 5 are kept. With isAllSyncNo every row is renumbered 1, 2, 3, 4 by list
                // position, even if it already had a number.
                if (dtl.getSCHEDULE_NO() == -1 || isAllSyncNo) {
                    dtl.setSCHEDULE_NO(lastScheduleNo++);
                }

                // Lets each detail renumber its own children as soon as it has a SCHEDULE_NO,
                // before ODR is reassigned below.
                dtl.syncRowNo();
            }
        }

        // ODR割り振り
        int odr = 1;
        if (getScheduleList() != null) {
            for (TC_CTRT_SCHEDULE_DTL dtl : getScheduleList()) {
                // ODR always follows list position, 1 to n, whatever the schedule numbers are. The
                // rows [2, 6, 5, 7] from the example get ODR 1, 2, 3, 4.
                dtl.setODR(odr++);
            }
        }

        //スケジュール内のODR振り直し
        if (getScheduleList() != null) {
            for (TC_CTRT_SCHEDULE_DTL dtl : getScheduleList()) {
                // Runs each detail's syncRowNo a second time so that the detail renumbers its
                // children after its own ODR has been set. The ODR pass must stay ahead of this
                // loop.
                dtl.syncRowNo();
            }
        }
    }

    /**
     * ADCOM項目コードセット
     * @param adcomItem ADCOM項目コード
     */
    public void setAdcomItem(String adcomItem) {

        // The code is written only into the current details and is not stored on the header. Rows
        // added afterwards will not have it, and a null list makes the call do nothing.
        if (getScheduleList() == null) {
            return;
        }

        // Every detail receives the same value, which overwrites whatever ADD_COMM_ITEM each
        // detail had before.
        for (TC_CTRT_SCHEDULE_DTL dtl : getScheduleList()) {
            dtl.setADD_COMM_ITEM(adcomItem);
        }
    }

    /**
     * CVE項目コードセット
     * @param cveItem CVE項目コード
     */
    public void setCveItem(String cveItem) {

        // Works the same way as setAdcomItem: nothing is kept on the header, so details added
        // later need this call again.
        if (getScheduleList() == null) {
            return;
        }

        for (TC_CTRT_SCHEDULE_DTL dtl : getScheduleList()) {
            // Overwrites CVE_ITEM on every current detail with the same code, including rows that
            // already have a DEN_NO.
            dtl.setCVE_ITEM(cveItem);
        }
    }
}
