/*
 * Holds one TC contract as a header, four detail lists (hire, bunker, brokerage, schedule) and a
 * bunker type list, and keeps the detail rows consistent with that header. Callers fill the lists
 * through the setters or the add methods, and the add methods create a list on first use.
 * synchDetails copies the header's key and audit fields into every row of the four detail lists.
 * syncRowNo gives sequence numbers to rows still marked -1, or renumbers every row from 1. clone
 * gives each detail list its own container, while the rows, the header and the bunker type list
 * stay shared with the source.
 */
package jp.co.zaltefen.trans2.tc.model.contract;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.bunkertype.CM_BNKR_TYPE_MST;

/**
 * TC契約
 */
public class TcContract extends TransferBase implements Cloneable {

    /**
     * Cloneを実行します。
     * @return Cloneされたインスタンス
     */
    @Override
    public TcContract clone() {
        TcContract bean;
        try {
            // Object.clone copies fields shallowly, so after this call header and bunkerTypeList
            // still point at the same objects as in the source.
            bean = (TcContract) super.clone();

            if (hireDetails != null) {
                // Each non-null detail list gets a new container holding the same row objects, so
                // adding or removing rows on the clone leaves the source list unchanged, but
                // editing a row changes both. The hire and brokerage copies are always LinkedList
                // and the bunker and schedule copies are always ArrayList, whatever list type the
                // source held.
                bean.hireDetails = new LinkedList<TC_CTRT_HIRE>(hireDetails);
            }
            if (bunkerDetails != null) {
                bean.bunkerDetails = new ArrayList<TC_CTRT_BUNKER>(bunkerDetails);
            }
            if (brokerageDetails != null) {
                bean.brokerageDetails = new LinkedList<TC_CTRT_BROKERAGE>(brokerageDetails);
            }
            if (scheduleDetails != null) {
                bean.scheduleDetails = new ArrayList<TC_CTRT_SCHEDULE_DTL>(scheduleDetails);
            }

        } catch (CloneNotSupportedException ex) {
            // The checked exception is wrapped in TRuntimeException, which must be unchecked
            // because clone declares no throws clause.
            throw new TRuntimeException(ex);
        }
        return bean;
    }

    /** TC契約ヘッダ */
    protected TC_CTRT_HDR header = null;

    /** TC契約用船明細（スケジュール以外） */
    protected List<TC_CTRT_HIRE> hireDetails = null;

    /** TC契約バンカー明細 */
    protected List<TC_CTRT_BUNKER> bunkerDetails = null;

    /** ブローカレッジ明細 */
    protected List<TC_CTRT_BROKERAGE> brokerageDetails = null;

    /** スケジュール明細 */
    protected List<TC_CTRT_SCHEDULE_DTL> scheduleDetails = null;

    /** バンカー種別リスト */
    protected List<CM_BNKR_TYPE_MST> bunkerTypeList = null;

    /**
     * TC契約ヘッダの取得
     * @return header TC契約ヘッダ
     */
    public TC_CTRT_HDR getHeader() {
        return header;
    }

    /**
     *  TC契約ヘッダ
     * @param header TC契約ヘッダ
     */
    public void setHeader(TC_CTRT_HDR header) {
        this.header = header;
    }

    /**
     * TC契約用船明細（スケジュール以外）の取得
     * @return hireDetails TC契約用船明細（スケジュール以外）
     */
    public List<TC_CTRT_HIRE> getHireDetails() {
        return hireDetails;
    }

    /**
     * TC契約用船明細（スケジュール以外）
     * @param hireDetails TC契約用船明細（スケジュール以外）
     */
    public void setHireDetails(List<TC_CTRT_HIRE> hireDetails) {
        this.hireDetails = hireDetails;
    }

    /**
     * 用船明細情報追加
     * @param detials 用船明細情報
     */
    public void addHireDetails(TC_CTRT_HIRE... detials) {

        // The list is created only on the first add. A list installed through setHireDetails is
        // appended to in place, so the caller's own list object sees the new rows.
        if (hireDetails == null) {
            hireDetails = new LinkedList<TC_CTRT_HIRE>();
        }

        // Rows are appended in argument order, and null elements are added as well; passing a null
        // array instead of no arguments throws NullPointerException here.
        for (TC_CTRT_HIRE one : detials) {
            hireDetails.add(one);
        }
    }

    /**
     * バンカー明細情報の取得
     * @return bunkerDetails TC契約バンカー明細情報
     */
    public List<TC_CTRT_BUNKER> getBunkerDetails() {
        return bunkerDetails;
    }

    /**
     * バンカー明細情報
     * @param bunkerDetails TC契約バンカー明細情報
     */
    public void setBunkerDetails(List<TC_CTRT_BUNKER> bunkerDetails) {
        this.bunkerDetails = bunkerDetails;
    }

    /**
     * バンカー明細情報追加
     * @param detials バンカー明細情報
     */
    public void addBunkerDetails(TC_CTRT_BUNKER... detials) {
        // Uses the same lazy creation as addHireDetails, but the list created here is an
        // ArrayList.
        if (bunkerDetails == null) {
            bunkerDetails = new ArrayList<TC_CTRT_BUNKER>();
        }
        for (TC_CTRT_BUNKER one : detials) {
            bunkerDetails.add(one);
        }
    }

    /**
     * ブローカレッジ明細情報取得
     * @return brokerageDetails ブローカレッジ明細情報
     */
    public List<TC_CTRT_BROKERAGE> getBrokerageDetails() {
        return brokerageDetails;
    }

    /**
     * ブローカレッジ明細情報
     * @param brokerageDetails ブローカレッジ明細情報
     */
    public void setBrokerageDetails(List<TC_CTRT_BROKERAGE> brokerageDetails) {
        this.brokerageDetails = brokerageDetails;
    }

    /**
     * ブローカレッジ明細情報追加
     * @param detials ブローカレッジ明細情報
     */
    public void addBrokerageDetails(TC_CTRT_BROKERAGE... detials) {
        if (brokerageDetails == null) {
            brokerageDetails = new LinkedList<TC_CTRT_BROKERAGE>();
        }
        for (TC_CTRT_BROKERAGE one : detials) {
            brokerageDetails.add(one);
        }
    }

    /**
     * スケジュール明細情報取得
     * @return scheduleDetails スケジュール明細情報
     */
    public List<TC_CTRT_SCHEDULE_DTL> getScheduleDetails() {
        return scheduleDetails;
    }

    /**
     * スケジュール明細情報
     * @param scheduleDetails スケジュール明細情報
     */
    public void setScheduleDetails(List<TC_CTRT_SCHEDULE_DTL> scheduleDetails) {
        this.scheduleDetails = scheduleDetails;
    }

    /**
     * バンカー種別リスト
     * @return bunkerTypeList
     */
    public List<CM_BNKR_TYPE_MST> getBunkerTypeList() {
        return bunkerTypeList;
    }

    /**
     * バンカー種別リスト
     * @param bunkerTypeList bunkerTypeList
     */
    public void setBunkerTypeList(List<CM_BNKR_TYPE_MST> bunkerTypeList) {
        this.bunkerTypeList = bunkerTypeList;
    }

    /**
     * スケジュール明細情報追加
     * @param list スケジュール明細情報
     */
    public void addSchedule(TC_CTRT_SCHEDULE_DTL... list) {

        // Unlike the other add methods, this one replaces the list whenever Util.isNullOrEmpty
        // reports it null or empty. An empty list given through setScheduleDetails is therefore
        // swapped for a new ArrayList and is no longer shared with the caller.
        if (Util.isNullOrEmpty(scheduleDetails)) {
            scheduleDetails = new ArrayList<TC_CTRT_SCHEDULE_DTL>();
        }

        for (TC_CTRT_SCHEDULE_DTL one : list) {
            scheduleDetails.add(one);
        }

    }

    /**
     * スケジュール明細情報追加
     * @param list スケジュール明細情報
     */
    public void addSchedule(List<TC_CTRT_SCHEDULE_DTL> list) {

        if (Util.isNullOrEmpty(scheduleDetails)) {
            scheduleDetails = new ArrayList<TC_CTRT_SCHEDULE_DTL>();
        }

        // A null list argument throws NullPointerException in this loop.
        for (TC_CTRT_SCHEDULE_DTL one : list) {
            scheduleDetails.add(one);
        }

    }

    /**
     * BOD済み契約かチェックする。
     * <br>ヘッダの「BOD伝票番号」がnullでないかをチェックする
     * @return true : BOD済み
     */
    public boolean isDoneBOD() {
        // The result is true only when a header exists and Util.isNullOrEmpty rejects its
        // DEL_DEN_NO. The null check must come first, because || stops before the second operand
        // dereferences the header.
        if (getHeader() == null || Util.isNullOrEmpty(getHeader().getDEL_DEN_NO())) {

            // ヘッダを保持していない場合は、BOD済みではないとする
            return false;
        }

        return true;
    }

    /**
     * BOR済み契約かチェックする。
     * <br>ヘッダの「BOR伝票番号」がnullでないかをチェックする。
     * @return true : BOR済み
     */
    public boolean isDoneBOR() {
        // Applies the same rule as isDoneBOD to REDEL_DEN_NO.
        if (getHeader() == null || Util.isNullOrEmpty(getHeader().getREDEL_DEN_NO())) {

            // ヘッダを保持していない場合は、BOR済みではないとする
            return false;
        }

        return true;
    }

    /**
     * ヘッダーのPKを子明細に同期する。
     */
    public void synchDetails() {

        // Without a header there is nothing to copy, so every detail list is left as it is.
        if (getHeader() == null) {
            return;
        }

        // The header's key and audit values are read once here, and the same values are then
        // written to every row of each list.
        TC_CTRT_HDR hdr = getHeader();
        String kaiCode = hdr.getKAI_CODE();
        String companyCode = hdr.getCMP_CODE();
        String vesselCode = hdr.getVSL_CODE();
        String triCode = hdr.getTRI_CODE();
        String contractNo = hdr.getCNT_NO();
        int contractType = hdr.getCNT_TYPE();
        Date inputDate = hdr.getINP_DATE();
        Date updateDate = hdr.getUPD_DATE();
        String userID = hdr.getUSR_ID();
        String prgID = hdr.getPRG_ID();

        // バンカー明細
        if (getBunkerDetails() != null && !getBunkerDetails().isEmpty()) {
            for (TC_CTRT_BUNKER dtl : getBunkerDetails()) {
                dtl.setKAI_CODE(kaiCode);
                dtl.setCMP_CODE(companyCode);
                dtl.setVSL_CODE(vesselCode);
                dtl.setTRI_CODE(triCode);
                dtl.setCNT_NO(contractNo);
                dtl.setCNT_TYPE(contractType);
                dtl.setINP_DATE(inputDate);
                dtl.setUPD_DATE(updateDate);
                dtl.setUSR_ID(userID);
                dtl.setPRG_ID(prgID);
            }
        }

        // 用船明細
        if (getHireDetails() != null && !getHireDetails().isEmpty()) {
            for (TC_CTRT_HIRE dtl : getHireDetails()) {
                dtl.setKAI_CODE(kaiCode);
                dtl.setCMP_CODE(companyCode);
                dtl.setVSL_CODE(vesselCode);
                dtl.setTRI_CODE(triCode);
                dtl.setCNT_NO(contractNo);
                dtl.setCNT_TYPE(contractType);
                dtl.setINP_DATE(inputDate);
                dtl.setUPD_DATE(updateDate);
                dtl.setUSR_ID(userID);
                dtl.setPRG_ID(prgID);

                // Each hire row's own synchDetails runs only after this header's values have been
                // written into that row.
                dtl.synchDetails();
            }
        }

        // ブローカレッジ明細
        if (getBrokerageDetails() != null && !getBrokerageDetails().isEmpty()) {
            for (TC_CTRT_BROKERAGE dtl : getBrokerageDetails()) {
                dtl.setKAI_CODE(kaiCode);
                dtl.setCMP_CODE(companyCode);
                dtl.setVSL_CODE(vesselCode);
                dtl.setTRI_CODE(triCode);
                dtl.setCNT_NO(contractNo);
                dtl.setCNT_TYPE(contractType);
                dtl.setINP_DATE(inputDate);
                dtl.setUPD_DATE(updateDate);
                dtl.setUSR_ID(userID);
                dtl.setPRG_ID(prgID);
            }
        }

        // スケジュール明細
        if (getScheduleDetails() != null && !getScheduleDetails().isEmpty()) {
            for (TC_CTRT_SCHEDULE_DTL dtl : getScheduleDetails()) {
                dtl.setKAI_CODE(kaiCode);
                dtl.setCMP_CODE(companyCode);
                dtl.setVSL_CODE(vesselCode);
                dtl.setTRI_CODE(triCode);
                dtl.setCNT_NO(contractNo);
                dtl.setCNT_TYPE(contractType);
                dtl.setINP_DATE(inputDate);
                dtl.setUPD_DATE(updateDate);
                dtl.setUSR_ID(userID);
                dtl.setPRG_ID(prgID);

                // Schedule rows follow the same order as hire rows. Bunker and brokerage rows get
                // no such call, and bunkerTypeList is not touched.
                dtl.synchDetails();
            }
        }
    }

    /**
     * 新規採番と行番号(-1のものの)を設定する。
     */
    public void syncRowNo() {
        // Keeps the existing sequence numbers and fills in only the rows whose number is -1.
        syncRowNo(false);
    }

    /**
     * 新規採番と行番号(-1のものの)または1スタートの番号を設定する。
     * @param isFrom1st trueの場合は、全ての番号を1スタートで設定する
     */
    public void syncRowNo(boolean isFrom1st) {

        // バンカーの行番号
        int lastNo = 0;
        // The first pass finds the highest bunker number in use and ignores -1 rows. In from-1st
        // mode it is skipped, so numbering restarts at 1.
        if (!isFrom1st && getBunkerDetails() != null) {
            for (TC_CTRT_BUNKER dtl : getBunkerDetails()) {
                if (dtl.getBUNKER_SEQ() != -1) {
                    lastNo = Math.max(lastNo, dtl.getBUNKER_SEQ());
                }
            }
        }

        // Example: bunker numbers 3, -1, 1, -1 give a highest value of 3, which becomes 4 here,
        // and the second pass yields 3, 4, 1, 5. With isFrom1st true, the same rows become 1, 2,
        // 3, 4 in list order.
        lastNo++;
        if (getBunkerDetails() != null) {
            for (TC_CTRT_BUNKER dtl : getBunkerDetails()) {
                if (dtl.getBUNKER_SEQ() != -1 && !isFrom1st) {
                    continue;
                }
                dtl.setBUNKER_SEQ(lastNo++);
            }
        }

        // odr counts positions over the hire list and is written to every hire row, not only new
        // ones, so ODR follows the current list order starting at 1.
        int odr = 1;
        // 用船の行番号
        int lastNo1 = 0;
        if (!isFrom1st && getHireDetails() != null) {
            for (TC_CTRT_HIRE dtl : getHireDetails()) {
                if (dtl.getHIRE_SEQ() != -1) {
                    lastNo1 = Math.max(lastNo1, dtl.getHIRE_SEQ());
                }
            }
        }

        lastNo1++;
        if (getHireDetails() != null) {
            for (TC_CTRT_HIRE dtl : getHireDetails()) {
                // Uses the same fill rule as the bunker loop, but written as a positive test,
                // because each row must still reach the ODR and syncRowNo calls.
                if (dtl.getHIRE_SEQ() == -1 || isFrom1st) {
                    dtl.setHIRE_SEQ(lastNo1++);
                }
                dtl.setODR(odr++);
                // Each hire row's own syncRowNo runs after that row's HIRE_SEQ and ODR have been
                // set.
                dtl.syncRowNo();
            }
        }

        // ブローカレッジの行番号
        int lastNo2 = 0;
        if (!isFrom1st && getBrokerageDetails() != null) {
            for (TC_CTRT_BROKERAGE dtl : getBrokerageDetails()) {
                if (dtl.getBROKERAGE_SEQ() != -1) {
                    lastNo2 = Math.max(lastNo2, dtl.getBROKERAGE_SEQ());
                }
            }
        }

        // Brokerage rows follow the bunker pattern. Schedule rows get no numbering in this method.
        lastNo2++;
        if (getBrokerageDetails() != null) {
            for (TC_CTRT_BROKERAGE dtl : getBrokerageDetails()) {
                if (dtl.getBROKERAGE_SEQ() != -1 && !isFrom1st) {
                    continue;
                }
                dtl.setBROKERAGE_SEQ(lastNo2++);
            }
        }
    }

}
