package com.ixrivex.manager;

// 패키지샵: 루비샵과 같이 사고, 파는 것만 패키지다 (a_packageshop).
public class PackageShop extends RubyShop {

	@Override
	int getLayout() {
		return R.layout.a_packageshop;
	}
}
