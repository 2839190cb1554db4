/*
 * Shows one of three diet plan pages: a top image, a title, a description and a vertical list of
 * icon items. The page is chosen by the integer passed to newInstance. initView reads that integer
 * from the arguments, indexes the parallel arrays with it and builds the item list.
 * setupRecyclerView then creates the adapter, which receives the items. Each item carries only a
 * type and an index; the icon arrays are used here only for their lengths.
 */
package com.example.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.ui.bean.WeightSecondLevelBean;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.nornenix.future.WeightSecondLevelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WeightSecondLevelFragment extends BaseMvpFragment {

    /**
     * Must be 0, 1 or 2, since it indexes bgResIds, titles and instructionTexts directly; any
     * other value throws ArrayIndexOutOfBoundsException.
     */
    public int instructionsType;

    public ImageView topBgImage;
    public TextView titleText;
    public TextView instructionsText;
    public RecyclerView weightListView;
    public WeightSecondLevelAdapter adapter;

    /**
     * These three arrays are parallel and in the same order as the switch: index 0 is the
     * seven-day plan, 1 the carbon cycle plan and 2 the ketogenic plan.
     */
    public int[] bgResIds = new int[]{
        R.drawable.icon_seven_days_of_light_fasting_bg, 
        R.drawable.icon_carbon_cycle_weight_loss_method_bg, 
        R.drawable.icon_ketogenic_diet_bg
    };
    public String[] titles = new String[]{
        "七天轻断食",
        "碳循环减肥法",
        "生酮减肥法"
    };
    public String[] instructionTexts = new String[]{
            "此减肥计划适合急需瘦下来的人，大约可掉5斤左右，体质差的人建议更温和的减肥食谱哦",
            "在一定时间内，通过调整每日的摄入碳水量，设定“高碳水日”和“低碳水日”并循环进行。这是最不容易反弹且容易坚持的减肥方法了。",
            "低碳+中等蛋白+高脂，将身体的代谢方式由糖功能模式，转化为脂肪供能模式，从而达到快速减脂的目的。生酮饮食不建议超过一个月。"
    };

    /**
     * The array lengths set the row counts: 3 for the seven-day plan, and 7 each for the other
     * two.
     */
    public int[] sevenDaysIcons = new int[]{
            R.drawable.icon_seven_days1,
            R.drawable.icon_seven_days2,
            R.drawable.icon_seven_days3
    };

    public int[] carbonCycleIcons = new int[]{
            R.drawable.icon_carbon_cycle1,
            R.drawable.icon_carbon_cycle2,
            R.drawable.icon_carbon_cycle3,
            R.drawable.icon_carbon_cycle4,
            R.drawable.icon_carbon_cycle5,
            R.drawable.icon_carbon_cycle6,
            R.drawable.icon_carbon_cycle7
    };

    public int[] ketogenicIcons = new int[]{
            R.drawable.icon_ketogenic_diet1,
            R.drawable.icon_ketogenic_diet2,
            R.drawable.icon_ketogenic_diet3,
            R.drawable.icon_ketogenic_diet4,
            R.drawable.icon_ketogenic_diet5,
            R.drawable.icon_ketogenic_diet6,
            R.drawable.icon_ketogenic_diet7
    };

    /**
     * Stays empty when there are no arguments, so the list then shows no rows.
     */
    public List<WeightSecondLevelBean> items = new ArrayList<>();

    public ImageView backImage;

    public static WeightSecondLevelFragment newInstance(int instructionsType) {
        Bundle args = new Bundle();
        // instructionsType  0，表示七天轻断食，1表示碳循环减肥法，2表示生酮减肥法
        args.putInt("instructionsType", instructionsType);
        WeightSecondLevelFragment fragment = new WeightSecondLevelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weight_second_level;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void addPresenters(List<BasePresenter> list) {

    }

    @Override
    public void initView(View view) {
        topBgImage = view.findViewById(R.id.img_top_bg);
        titleText = view.findViewById(R.id.tv_title);
        instructionsText = view.findViewById(R.id.tv_weight_loss_instructions);
        weightListView = view.findViewById(R.id.rv_weight_list);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Defaults to 0, the seven-day plan, when the key is missing.
            instructionsType = arguments.getInt("instructionsType", 0);
            topBgImage.setImageResource(bgResIds[instructionsType]);
            titleText.setText(titles[instructionsType]);
            instructionsText.setText(instructionTexts[instructionsType]);
            switch (instructionsType) {
                case 0:
                    items = createSevenDaysItems();
                    break;
                case 1:
                    items = createCarbonCycleItems();
                    break;
                case 2:
                    items = createKetogenicItems();
                    break;
            }
        }
        // setupRecyclerView creates the adapter, so it must run before setItems, or adapter would
        // still be null.
        setupRecyclerView();
        adapter.setItems(items);
        backImage = view.findViewById(R.id.iv_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    public final void setupRecyclerView() {
        adapter = new WeightSecondLevelAdapter();
        weightListView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        weightListView.setAdapter(adapter);
        adapter.bindRecyclerView(weightListView);
    }
    

    /**
     * Builds one item per seven-day icon, each with type 0 and its position as index; for example,
     * the second item is type 0, index 1.
     */
    public final List<WeightSecondLevelBean> createSevenDaysItems() {
        List<WeightSecondLevelBean> items = new ArrayList<>();
        for (int i = 0; i < sevenDaysIcons.length; i++) {
            WeightSecondLevelBean item = new WeightSecondLevelBean();
            item.setImgType(0);
            item.setImgResIndex(i);
            items.add(item);
        }
        return items;
    }


    /**
     * Same pattern with type 1, giving seven items with indices 0 to 6.
     */
    public final List<WeightSecondLevelBean> createCarbonCycleItems() {
        List<WeightSecondLevelBean> items = new ArrayList<>();
        for (int i = 0; i < carbonCycleIcons.length; i++) {
            WeightSecondLevelBean item = new WeightSecondLevelBean();
            item.setImgType(1);
            item.setImgResIndex(i);
            items.add(item);
        }
        return items;
    }

    /**
     * Same pattern with type 2, giving seven items with indices 0 to 6.
     */
    public final List<WeightSecondLevelBean> createKetogenicItems() {
        List<WeightSecondLevelBean> items = new ArrayList<>();
        for (int i = 0; i < ketogenicIcons.length; i++) {
            WeightSecondLevelBean item = new WeightSecondLevelBean();
            item.setImgType(2);
            item.setImgResIndex(i);
            items.add(item);
        }
        return items;
    }
}
