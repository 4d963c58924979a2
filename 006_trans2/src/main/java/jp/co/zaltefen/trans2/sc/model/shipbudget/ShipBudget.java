/*
 * Gathers one estimate header with two detail lists, one for owner rows and one for manager rows.
 * Both lists start empty and are never replaced, so the add methods always append to the same
 * lists, and duplicates are kept. The getters return these live lists, not copies, so a caller's
 * changes show up here. copyOffHireDays reads the header, so setHeaderInfo must be called first.
 */
package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 船費予実情報
 */
public class ShipBudget extends TransferBase {

    /** 船費予実情報Header */
    protected OW_SHIP_ESTIMATE_HDR headerInfo;

    /** 船主情報List */
    protected List<OW_SHIP_ESTIMATE_DTL> ownerDtlList = new ArrayList<OW_SHIP_ESTIMATE_DTL>();

    /** 船会社情報List */
    protected List<OW_SHIP_ESTIMATE_DTL> managerDtlList = new ArrayList<OW_SHIP_ESTIMATE_DTL>();

    /**
     * @return headerInfo
     */
    public OW_SHIP_ESTIMATE_HDR getHeaderInfo() {
        return headerInfo;
    }

    /**
     * @return ownerDtlList
     */
    public List<OW_SHIP_ESTIMATE_DTL> getOwnerDtlList() {
        return ownerDtlList;
    }

    /**
     * @return managerDtlList
     */
    public List<OW_SHIP_ESTIMATE_DTL> getManagerDtlList() {
        return managerDtlList;
    }

    /**
     * @param header セットする headerInfo
     */
    public void setHeaderInfo(OW_SHIP_ESTIMATE_HDR header) {
        this.headerInfo = header;
    }

    /**
     * 船主情報を1件追加
     *
     * @param owner
     */
    public void addOwnerDtl(OW_SHIP_ESTIMATE_DTL owner) {
        ownerDtlList.add(owner);
    }

    /**
     * 船会社情報を1件追加
     *
     * @param detail
     */
    public void addManagerDtl(OW_SHIP_ESTIMATE_DTL detail) {
        managerDtlList.add(detail);
    }

    /**
     * 船主情報をまとめて追加
     *
     * @param ownerList
     */
    public void addOwnerDtlList(List<OW_SHIP_ESTIMATE_DTL> ownerList) {
        // ArrayList.addAll throws NullPointerException when given a null list.
        ownerDtlList.addAll(ownerList);
    }

    /**
     * 船会社情報をまとめて追加
     *
     * @param managerList
     */
    public void addManagerDtlList(List<OW_SHIP_ESTIMATE_DTL> managerList) {
        managerDtlList.addAll(managerList);
    }

    /**
     * ヘッダのオフハイア日数を各明細にコピー
     */
    public void copyOffHireDays() {

        // Throws NullPointerException if no header has been set. The value is the sum of the
        // header's twelve monthly off-hire values; for months 3, 0, …, 0, 2 it is 5.
        int days = headerInfo.getOffHireDays();

        for (OW_SHIP_ESTIMATE_DTL dtl : ownerDtlList) {
            // The yearly total goes into offHire1 of each owner and manager detail.
            dtl.setOffHire1(days);
        }

        for (OW_SHIP_ESTIMATE_DTL dtl : managerDtlList) {
            dtl.setOffHire1(days);
        }
    }
}
