INSERT INTO FA_ASSET_GRP_MST (
	ASSET_GRP_CODE,
	ASSET_GRP_NAME,
	ASSET_GRP_NAME_K,
	ASSET_GRP_NAME_S,
	KAI_CODE,
	PRG_ID,
	USR_ID
) VALUES (
	/*bean.ASSET_GRP_CODE*/null,
	/*bean.ASSET_GRP_NAME*/null,
	/*bean.ASSET_GRP_NAME_K*/null,
	/*bean.ASSET_GRP_NAME_S*/null,
	/*bean.KAI_CODE*/null,
	/*bean.PRG_ID*/null,
	/*bean.USR_ID*/null
)
