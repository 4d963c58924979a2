UPDATE FA_BASE_DTL SET
	ASSET_GRP_CODE = /*bean.assetGroup.ASSET_GRP_CODE*/null,
	ASSET_KBN = /*bean.ASSET_KBN*/null,
	ASSET_NAME = /*bean.ASSET_NAME*/null,
	CONS_CODE = /*bean.cons.CONS_CODE*/null,
	DEPR_DATE = /*bean.DEPR_DATE*/null,
	DET_CODE = /*bean.det.DET_CODE*/null,
	ITEM_1 = /*bean.ITEM_1*/null,
	ITEM_2 = /*bean.ITEM_2*/null,
	ITEM_3 = /*bean.ITEM_3*/null,
	ITEM_4 = /*bean.ITEM_4*/null,
	KNR_CODE_1 = /*bean.knr1.KNR_CODE_1*/null,
	KNR_CODE_2 = /*bean.knr2.KNR_CODE_2*/null,
	KNR_CODE_3 = /*bean.knr3.KNR_CODE_3*/null,
	PRG_ID = /*bean.PRG_ID*/null,
	STATUS_KBN = /*bean.STATUS_KBN*/null,
	SYUTOKU_COST = /*bean.SYUTOKU_COST*/null,
	SYUTOKU_DATE = /*bean.SYUTOKU_DATE*/null,
	UPD_DATE = /*bean.UPD_DATE*/null,
	USE_KBN = /*bean.USE_KBN*/null,
	USR_ID = /*bean.USR_ID*/null
WHERE
	KAI_CODE = /*bean.KAI_CODE*/''
	AND ASSET_NO = /*bean.ASSET_NO*/''
	AND ASSET_SUB_NO = /*bean.ASSET_SUB_NO*/''
