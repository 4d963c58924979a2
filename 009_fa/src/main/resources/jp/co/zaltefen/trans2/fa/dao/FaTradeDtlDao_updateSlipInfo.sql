UPDATE FA_TRADE_DTL SET
	DEN_DATE = /*trade.DEN_DATE*/null,
	DEN_NO = /*trade.DEN_NO*/null,
	UPD_DATE = /*trade.UPD_DATE*/null,
	USR_ID = /*trade.USR_ID*/null,
	PRG_ID = /*trade.PRG_ID*/null
WHERE
	KAI_CODE = /*trade.KAI_CODE*/''
	AND TRADE_NO = /*trade.TRADE_NO*/''
	AND BOOK_NO = /*trade.BOOK_NO*/1
	AND SWK_BOOK_NO = /*trade.SWK_BOOK_NO*/1
	AND ASSET_NO = /*trade.ASSET_NO*/''
	AND ASSET_SUB_NO = /*trade.ASSET_SUB_NO*/''
