/*
 * Issues a new securities trade number for a company: getTradeNo reads the highest TRADE_NO stored
 * for that company in VS_TRADE_DTL, getNewNo adds one and formats it with width 10, and the fiscal
 * year digits are put in front.
 */
package jp.co.zaltefen.trans2.vs.logic;

import java.math.BigDecimal;
import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

public class TradeNoManagerImpl extends TModel implements TradeNoManager {

	/**
	 * 有価証券取引NOの取得
	 * @param kaiCode 会社コード
	 * @param nendo 年度
	 * @return 取引No.
	 * @throws TException
	 */
	@Override
	public String getTradeNo(String kaiCode, int nendo) throws TException {
		
		// 現在MAX取引NOを取得
		String lastNo = getMaxTradeNo(kaiCode);
		// 年度を付加
		lastNo = Integer.toString(nendo) + getNewNo(10, lastNo);
		return lastNo;
	}
	
	/**
	 * 現在MAX取引NOの取得
	 */
	public String getMaxTradeNo(String companyCode) throws TException {

		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();
		try {
			sql.add("SELECT");
			sql.add(" MAX(TRADE_NO) TRADE_NO");
			sql.add("FROM VS_TRADE_DTL");
			sql.add("WHERE KAI_CODE = ?", companyCode);

			String maxNo = (String) DBUtil.selectOne(conn, sql.toSQL());
			// A company with no trades yet gets "0", so the first number issued is built from 1.
			return maxNo != null ? maxNo : "0";

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 新規用の番号を作成する
	 */
	private String getNewNo(int keta, String lastNo) {
		// The whole stored maximum, year digits included, is parsed as a decimal, and BigDecimal
		// keeps every digit exact.
		BigDecimal no = new BigDecimal(lastNo);
		no = no.add(new BigDecimal(1));
		// Twenty zeros go in front so a short sum such as 7 has enough leading digits before
		// StringUtil.rightBX is applied with keta.
		String newNo = "00000000000000000000" + no.toString();
		newNo = StringUtil.rightBX(newNo, keta);
		return newNo;
	}
}
