/*
 * Issues slip numbers as the fiscal year followed by a ten-character sequence that is one above
 * the highest stored number for the company and year.
 */
package jp.co.zaltefen.trans2.fa.logic.asset;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.dao.FaTradeDtlDao;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.model.close.FaCloseManager;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 伝票番号を採番する
 */
public class TradeNoManagerImpl extends TModel implements TradeNoManager {

    /**
     * Uses the current fiscal year from FaCloseManager.
     */
    public String getTradeNo(String kaiCode) {

        FaCloseManager cm = (FaCloseManager) getComponent(FaCloseManager.class);
        int currentNendo = cm.getCurrentNendo(kaiCode);
        return getTradeNo(kaiCode, currentNendo);
    }

    public String getTradeNo(String kaiCode, int nendo) {

        FaTradeDtlDao dao = (FaTradeDtlDao) getComponent(FaTradeDtlDao.class);

        FaTradeDtl lastTrade = dao.getMaxNoTrade(kaiCode, nendo);

        String lastNo = "0";

        // With no earlier trade, or one with an empty number, counting starts from "0", so the
        // first sequence is 1 padded with zeros.
        if (lastTrade != null && !Util.isNullOrEmpty(lastTrade.getTRADE_NO())) {
            lastNo = lastTrade.getTRADE_NO();
        }

        lastNo = Integer.toString(nendo) + getNewNo(10, lastNo);

        return lastNo;
    }


    /**
     * newNoを返す
     * 
     * @param keta
     * @param lastNo
     * @return newNoを返す
     */
    protected String getNewNo(int keta, String lastNo) {

        // The whole stored number is parsed, so a non-numeric value throws NumberFormatException.
        BigDecimal no = new BigDecimal(lastNo);
        no = no.add(new BigDecimal(1));
        // The twenty leading zeros pad the number before rightBX cuts it to keta characters,
        // giving a fixed-width value.
        String newNo = "00000000000000000000" + no.toString();

        newNo = StringUtil.rightBX(newNo, keta);

        return newNo;
    }

}
