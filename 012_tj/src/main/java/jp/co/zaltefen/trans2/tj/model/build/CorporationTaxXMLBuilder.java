/*
 * Builds the corporation-tax XML with business prefix HJ21 and function id 3. The basic section
 * always gets a fixed PATTERN skeleton of empty elements. DATA gets a BalanceSheet,
 * IncomeStatement or StatementChangesNetAssets section for each list that was set and is
 * non-empty. Balance-sheet and income-statement rows arrive flat and are nested into up to three
 * levels by their item sum type, so the row order decides the tree.
 */
package jp.co.zaltefen.trans2.tj.model.build;

import java.util.List;

import jp.co.zaltefen.trans2.tj.define.TjItemSumType;
import jp.co.zaltefen.trans2.tj.model.balance.BalanceSheet;
import jp.co.zaltefen.trans2.tj.model.balance.ChangesInNetAssetsStatement;
import jp.co.zaltefen.trans2.tj.model.balance.ProfitAndLossStatement;

import org.w3c.dom.Element;

/**
 * 法人税XMLビルド
 */
public class CorporationTaxXMLBuilder extends XMLBuilderBase {

	/** 業務プレフィックス */
	protected final String strGYOMUPREFIX = "HJ21";

	/** FunctionID */
	protected final String strFUNCTIONID = "3";

	/** 貸借対照表一覧 */
	protected List<BalanceSheet> bsList = null;

	/** 損益計算書一覧 */
	protected List<ProfitAndLossStatement> plList = null;

	/** 純資産変動計算書一覧 */
	protected List<ChangesInNetAssetsStatement> changesInNetAssetsList = null;

	/**
	 * 貸借対照表をセットする。
	 * 
	 * @param bs 貸借対照表
	 */
	public void setBS(List<BalanceSheet> bs) {
		// Null is accepted by each setter; buildDataTag skips a null or empty list.
		this.bsList = bs;
	}

	/**
	 * 損益計算書をセットする。
	 * 
	 * @param list 損益計算書
	 */
	public void setPL(List<ProfitAndLossStatement> list) {
		this.plList = list;
	}

	/**
	 * 純資産変動計算書をセットする。
	 * 
	 * @param list 純資産変動計算書
	 */
	public void setChangesInNetAssets(List<ChangesInNetAssetsStatement> list) {
		this.changesInNetAssetsList = list;
	}

	@Override
	public String getFUNCTIONID() {
		return strFUNCTIONID;
	}

	@Override
	public String getGYOUMUPREFIX() {
		return strGYOMUPREFIX;
	}

	@Override
	public void buildAddBasicTag() {
		Element bs, pl;
		Element pattern;
		Element ca, ppe, ioa;

		// The skeleton holds only tag names, no values: BS with CA, PPE and IOA groups, and PL
		// with Sales, Cos and Sga, all wrapped in PATTERN.
		bs = document.createElement("BS");
		ca = document.createElement("CA");
		ca.appendChild(document.createElement("Doubtful"));
		bs.appendChild(ca);
		ppe = document.createElement("PPE");
		ppe.appendChild(document.createElement("DepImp"));
		bs.appendChild(ppe);
		ioa = document.createElement("IOA");
		ioa.appendChild(document.createElement("Doubtful"));
		ioa.appendChild(document.createElement("DepImp"));
		bs.appendChild(ioa);

		pl = document.createElement("PL");
		pl.appendChild(document.createElement("Sales"));
		pl.appendChild(document.createElement("Cos"));
		pl.appendChild(document.createElement("Sga"));

		pattern = document.createElement("PATTERN");
		pattern.appendChild(bs);
		pattern.appendChild(pl);

		basic.appendChild(pattern);
	}

	@Override
	public void buildDataTag() {

		data = document.createElement("DATA");

		// Sections appear in this fixed order, and a missing list leaves its tag out entirely.
		if (bsList != null && !bsList.isEmpty()) {
			buildBalanceSheet();
		}

		if (plList != null && !plList.isEmpty()) {
			buildIncomeStatement();
		}

		if (changesInNetAssetsList != null && !changesInNetAssetsList.isEmpty()) {
			buildStatementChangesNetAssets();
		}

		root.appendChild(data);
	}

	/**
	 * タグBalanceSheetを作成する
	 */
	protected void buildBalanceSheet() {
		Element elmBS = document.createElement("BalanceSheet");

		Element elmInput = null;
		Element elmSum = null;
		Element elmHead = null;
		// Rows are read in order and nested by type. HEAD opens a group under BalanceSheet, SUM
		// opens a subtotal under the current head, and INPUT adds an Item under the current sum or
		// else the head; rows of any other type add nothing. For example, HEAD A, SUM B, INPUT x,
		// INPUT y give BalanceSheet/A/B holding Items x and y.
		for (BalanceSheet bs : bsList) {
			if (TjItemSumType.INPUT == bs.getItemSumType()) {
				elmInput = document.createElement("Item");
				elmInput.setAttribute("Label", bs.getItemName());
				elmInput.setAttribute("Prefix", bs.getPrefixName());
				elmInput.setAttribute("ElementName", bs.getElementName());
				elmInput.appendChild(document.createTextNode(bs.getBalance().toPlainString()));

				// An INPUT seen before any HEAD or SUM has no parent and is dropped. One after a
				// HEAD but before that head's first SUM goes straight under the head.
				if (elmSum == null) {
					if (elmHead != null) {
						elmHead.appendChild(elmInput);
					}
					continue;
				}
				elmSum.appendChild(elmInput);

			} else if (TjItemSumType.SUM == bs.getItemSumType()) {
				elmSum = document.createElement(bs.getElementName());
				elmSum.setAttribute("Label", bs.getItemName());
				elmSum.setAttribute("Amount", bs.getBalance().toPlainString());

				// A SUM before any HEAD is placed directly under BalanceSheet.
				if (elmHead == null) {
					elmBS.appendChild(elmSum);
					continue;
				}
				elmHead.appendChild(elmSum);

			} else if (TjItemSumType.HEAD == bs.getItemSumType()) {
				elmHead = document.createElement(bs.getElementName());
				elmHead.setAttribute("Label", bs.getItemName());

				elmBS.appendChild(elmHead);
				// Clearing the sum keeps the next INPUT rows out of the previous group's subtotal.
				elmSum = null;
			}
		}

		data.appendChild(elmBS);
	}

	/**
	 * タグIncomeStatementを作成する
	 */
	protected void buildIncomeStatement() {
		if (plList.isEmpty()) {
			return;
		}

		Element elmIS = document.createElement("IncomeStatement");

		Element elm1 = null;
		Element elm2 = null;
		Element elm3 = null;

		// Same nesting as buildBalanceSheet: elm3 is the current head, elm2 the current sum and
		// elm1 the new Item. An INPUT with neither a head nor a sum is dropped.
		for (ProfitAndLossStatement is : plList) {
			if (TjItemSumType.INPUT == is.getItemSumType()) {
				elm1 = document.createElement("Item");
				elm1.setAttribute("ElementName", is.getElementName());
				elm1.setAttribute("Prefix", is.getPrefixName());
				elm1.setAttribute("Label", is.getItemName());
				elm1.appendChild(document.createTextNode(is.getBalance().toPlainString()));

				if (elm2 == null) {
					if (elm3 != null) {
						elm3.appendChild(elm1);
					}
					continue;
				}
				elm2.appendChild(elm1);

			} else if (TjItemSumType.SUM == is.getItemSumType()) {
				elm2 = document.createElement(is.getElementName());
				elm2.setAttribute("Amount", is.getBalance().toPlainString());
				elm2.setAttribute("Label", is.getItemName());

				if (elm3 == null) {
					elmIS.appendChild(elm2);
					continue;
				}
				elm3.appendChild(elm2);

			} else if (TjItemSumType.HEAD == is.getItemSumType()) {
				elm3 = document.createElement(is.getElementName());
				elm3.setAttribute("Label", is.getItemName());

				elmIS.appendChild(elm3);
				elm2 = null;
			}
		}

		data.appendChild(elmIS);
	}

	/**
	 * タグStatementChangesNetAssetsを作成する
	 */
	protected void buildStatementChangesNetAssets() {
		if (changesInNetAssetsList.isEmpty()) {
			return;
		}

		Element scna = document.createElement("StatementChangesNetAssets");
		Element select = document.createElement("Select");
		Element cnai, acclist, bepp, becp;

		select.appendChild(document.createTextNode("1"));
		scna.appendChild(select);

		// Writes one ChangesNetAssetsItem per row, in list order, holding the item name and the
		// previous and current period-end balances. No nesting by sum type is done here.
		for (ChangesInNetAssetsStatement sc : changesInNetAssetsList) {
			cnai = document.createElement("ChangesNetAssetsItem");
			acclist = document.createElement("AccountList");
			acclist.appendChild(document.createTextNode(sc.getItemName()));
			cnai.appendChild(acclist);
			bepp = document.createElement("BalanceEndPreviousPeriod");
			bepp.appendChild(document.createTextNode(sc.getPreBalance().toPlainString()));
			cnai.appendChild(bepp);
			becp = document.createElement("BalanceEndCurrentPeriod");
			becp.appendChild(document.createTextNode(sc.getBalance().toPlainString()));
			cnai.appendChild(becp);

			scna.appendChild(cnai);
		}

		data.appendChild(scna);
	}
}
