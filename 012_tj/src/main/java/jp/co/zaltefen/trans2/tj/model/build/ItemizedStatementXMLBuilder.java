/*
 * Fills the DATA section of the base XML with one KANJYOKAMOKU element per non-detail row. Each
 * such element holds the detail rows that directly precede that row in the list as HOJYOKAMOKU
 * children. setData must supply the list before build runs. The prefix UG13 and function ID 1 are
 * returned for the SYSTEM section.
 */
package jp.co.zaltefen.trans2.tj.model.build;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.tj.model.balance.ItemizedStatement;

import org.w3c.dom.Element;

/**
 * 勘定内訳明細書ビルド処理
 */
public class ItemizedStatementXMLBuilder extends XMLBuilderBase {

	/** 業務接頭辞 */
	protected static final String GYOMUPREFIX = "UG13";

	/** 基本ノード 業務機能ID */
	protected static final String FUNCTIONID = "1";

	/** 勘定内訳明細書リスト */
	protected List<ItemizedStatement> list = null;

	/**
	 * リストのセット
	 * 
	 * @param list 勘定内訳明細書リスト
	 */
	public void setData(List<ItemizedStatement> list) {
		this.list = list;
	}

	@Override
	public String getFUNCTIONID() {
		return FUNCTIONID;
	}

	@Override
	public String getGYOUMUPREFIX() {
		return GYOMUPREFIX;
	}

	/**
	 * DATA項目作成
	 */
	@Override
	public void buildDataTag() {

		data = document.createElement("DATA");

		List<ItemizedStatement> subItemList = new ArrayList<ItemizedStatement>();
		// Account elements are numbered from 1 in list order, counting only non-detail rows.
		int count = 1;

		for (ItemizedStatement bean : list) {

			// 補助科目
			if (ItemizedStatement.RowType.detail == bean.getRowType()) {
				// Detail rows are buffered until the next non-detail row claims them. For example,
				// [d1, d2, A, B, d3] yields A with d1 and d2 as Count 1 and B with no children as
				// Count 2, while d3 produces no element.
				subItemList.add(bean);
				continue;
			}

			// 科目とその補助科目
			setItemTag(bean, subItemList, count++);

			// リセット
			subItemList = new ArrayList<ItemizedStatement>();
		}

		root.appendChild(data);
	}

	/**
	 * 科目とその補助科目
	 * 
	 * @param item
	 * @param subItems
	 * @param itemCnt
	 */
	protected void setItemTag(ItemizedStatement item, List<ItemizedStatement> subItems, int itemCnt) {

		Element elm = document.createElement("KANJYOKAMOKU");
		elm.setAttribute("Count", String.valueOf(itemCnt));

		addValueElement(elm, "KANJYOKAMOKU_CODE", item.getItemCode()); // 科目コード
		addValueElement(elm, "KANJYOKAMOKU_NAME", item.getItemName()); // 科目名称
		addValueElement(elm, "KANJYOKAMOKU_ZANDAKA", item.getAmount()); // 科目残高

		// Sub-account Count restarts at 1 for each account.
		int cnt = 1;
		for (ItemizedStatement subItem : subItems) {

			Element subElm = document.createElement("HOJYOKAMOKU");
			subElm.setAttribute("Count", String.valueOf(cnt++));

			addValueElement(subElm, "HOJYOKAMOKU_CODE", subItem.getSubItemCode()); // 補助科目コード
			addValueElement(subElm, "HOJYOKAMOKU_NAME", subItem.getSubItemName()); // 補助科目名称
			addValueElement(subElm, "HOJYOKAMOKU_ZANDAKA", subItem.getAmount()); // 科目残高

			elm.appendChild(subElm);
		}

		data.appendChild(elm);
	}
}
