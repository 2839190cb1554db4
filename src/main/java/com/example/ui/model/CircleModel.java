package com.example.ui.model;

import android.content.Context;

import com.example.ui.bean.CircleBean;
import com.example.ui.bean.DynamicsBean;
import com.nornenix.future.SportDataStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed model for the circle screen, shared through getInstance. beans is ordered newest first:
 * publish inserts at index 0, while the sample posts are appended in display order.
 */
public class CircleModel {
    public List<CircleBean.DataBean> beans;
    /**
     * Placeholder only; the constructor always replaces it with SportDataStore.getCircleUserName()
     * as its last step.
     */
    public String userName = "四季a1158";
    public static CircleModel instance;
    /**
     * Applies to posts made through publish; the sample posts are always created collapsed.
     */
    public boolean defaultExpanded = true;
    public CircleModelSave saver;

    /**
     * Saved posts take precedence. The sample set is used only when the saved list is empty,
     * including when nothing has been stored yet.
     */
    public CircleModel(Context context){
        saver = new CircleModelSave(context);
        List<CircleBean.DataBean> savedBeans =  saver.loadBeans();
        if(savedBeans.size()>0){
            if (beans == null) {
                beans = new ArrayList<>();
            }
            beans.clear();
            // The saved list replaces beans outright, so sample data is never mixed into it.
            beans = savedBeans;
        }
        else {
            // beans is always null here in a new instance, so this branch always fills in the
            // sample posts.
            if (beans == null) {
                beans = new ArrayList<>();
                populateDefaults();
            }
        }

        userName = SportDataStore.getCircleUserName();
    }

    /**
     * Only the first call uses the context, to build the instance; later calls ignore their
     * argument and return the same object.
     */
    public static CircleModel getInstance(Context context){
        if(instance==null) {
            synchronized (CircleModel.class) {
                if (instance == null) {
                    instance = new CircleModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * dynamicsBeans must be non-null. An empty list makes a text-only post (type 1). Any entries
     * make an image post (type 2) that keeps their image paths in the same order.
     */
    public void publish(String content, List<DynamicsBean> dynamicsBeans){
        CircleBean.DataBean bean = new CircleBean.DataBean();
        bean.setUser_name(userName);
        // Every post made here gets the same id and user id, so these values do not tell one
        // published post from another.
        bean.setId("100000");
        bean.setUser_id("999999");

        if(dynamicsBeans.size()>0){
            bean.setType(2);
            List<String>paths = new ArrayList<>();
            for(int i=0;i<dynamicsBeans.size();i++) {
                paths.add(dynamicsBeans.get(i).getImgPath());
            }
            bean.setFiles(paths);
        }
        else {
            bean.setType(1);
        }

        bean.setComments_list(new ArrayList<>());

        bean.setContent(content);
        // Marks the avatar as the current user's, where the sample posts name an icon instead.
        bean.setHead_img("CurrentUser");
        bean.setExpanded(defaultExpanded);
        // The newest post goes to the top of the feed.
        addFirst(bean);
    }

    /**
     * Inserting at index 0 shifts every existing element, so each call costs time proportional to
     * the list size.
     */
    public void addFirst(CircleBean.DataBean bean){
        beans.add(0,bean);
        // The feed is stored at once, so the post is still there after a restart.
        saver.saveBeans(beans);
    }


    /**
     * Appends eleven sample posts after whatever beans already holds, and needs beans to be
     * non-null. Calling it twice adds them twice.
     */
    public final void populateDefaults(){

        // Sample data
        CircleBean.DataBean item1 = new CircleBean.DataBean();
        item1.setUser_name("飞特那斯");
        item1.setId("100001");
        item1.setUser_id("2022101");
        item1.setType(2);
        item1.setContent("爬山~和疲惫说拜拜");
        item1.setHead_img("icon_circle_1");
        List<String> paths = new ArrayList<>();
        // Unlike publish, the sample posts store short numeric strings in files rather than image
        // paths; across the samples they run from "0" to "19".
        paths.add("0");
        item1.setFiles(paths);
        item1.setExpanded(false);

        item1.setComments_list(new ArrayList<>());

        // Add the item to the list
        beans.add(item1);

        // Create a DataBean object
        CircleBean.DataBean item2 = new CircleBean.DataBean();
        item2.setUser_name("欢心健康");
        item2.setId("100002");
        item2.setUser_id("2022102");
        item2.setHead_img("icon_circle_2");
        item2.setType(2);
        item2.setContent("周末放松~要好好吃饭");
        // Create a list of strings
        List<String> paths2 = new ArrayList<>();
        paths2.add("1");
        item2.setFiles(paths2);
        item2.setExpanded(false);

        item2.setComments_list(new ArrayList<>());


        // Add the item to the list
        beans.add(item2);



        // Create a DataBean object
        CircleBean.DataBean item3 = new CircleBean.DataBean();
        item3.setUser_name("晨跑小鹿");
        item3.setId("100003");
        item3.setUser_id("2022103");
        item3.setType(2);
        item3.setContent("晨跑结束");
        item3.setHead_img("icon_circle_3");
        // Create a list of strings
        List<String> paths3 = new ArrayList<>();
        paths3.add("2");
        item3.setFiles(paths3);
        item3.setExpanded(false);

        item3.setComments_list(new ArrayList<>());


        // Add the item to the list
        beans.add(item3);



        // Create a DataBean object
        CircleBean.DataBean item5 = new CircleBean.DataBean();
        item5.setUser_name("一直健身");
        item5.setId("100005");
        item5.setUser_id("2022105");
        item5.setType(2);
        item5.setContent("美味进行时⋯⋯");
        item5.setHead_img("icon_circle_4");
        // Create a list of strings
        List<String> paths5 = new ArrayList<>();
        paths5.add("3");
        paths5.add("4");
        item5.setFiles(paths5);
        item5.setExpanded(false);

        item5.setComments_list(new ArrayList<>());

        beans.add(item5);



        // Create a DataBean object
        CircleBean.DataBean item6 = new CircleBean.DataBean();
        item6.setUser_name("守望幸福");
        item6.setId("100006");
        item6.setUser_id("2022106");
        item6.setType(2);
        item6.setContent("11.17，周四，早上好！没有不可治愈的伤和不能结束的沉沦，所有失去的，会以另一种方式归来。雨后的空气倒是让人感觉特别清新，路边的银杏树经过小雨的清洗夺人眼球的映入眼帘。锻炼一圈回来，全身舒服多了！");
        item6.setHead_img("icon_circle_5");
        // Create a list of strings
        List<String> paths6 = new ArrayList<>();
        paths6.add("5");
        item6.setFiles(paths6);
        item6.setExpanded(false);

        item6.setComments_list(new ArrayList<>());

        // Add the item to the list
        beans.add(item6);



        // Create a DataBean object
        CircleBean.DataBean item7 = new CircleBean.DataBean();
        item7.setUser_name("赶走小肚");
        item7.setId("100007");
        item7.setUser_id("2022107");
        item7.setType(2);
        // Create a list of strings
        List<String> paths7 = new ArrayList<>();
        paths7.add("6");
        item7.setFiles(paths7);
        item7.setContent("疯狂卷腹，我的小肚腩到底怎样才能小下去啊。配今日早餐！好爱咖啡");
        item7.setHead_img("icon_circle_6");
        item7.setExpanded(false);

        item7.setComments_list(new ArrayList<>());

        // Add the item to the list
        beans.add(item7);



        // Create a DataBean object
        CircleBean.DataBean item8 = new CircleBean.DataBean();
        item8.setUser_name("鱼鱼");
        item8.setId("100008");
        item8.setUser_id("2022108");
        item8.setType(2);
        // Create a list of strings
        List<String> paths8 = new ArrayList<>();
        paths8.add("7");
        item8.setFiles(paths8);
        item8.setContent("穿上新买的运动衣，坐在清晨里，微风吹过。每天冥想让心情更平静。最近越来越能够更好的把握自己的情绪了。");
        item8.setHead_img("icon_circle_7");
        item8.setExpanded(false);

        item8.setComments_list(new ArrayList<>());

        // Add the item to the list
        beans.add(item8);



        // Create a DataBean object
        CircleBean.DataBean item9 = new CircleBean.DataBean();
        item9.setUser_name("健身达人");
        item9.setId("100009");
        item9.setUser_id("2022109");
        item9.setType(2);
        // Create a list of strings
        List<String> paths9 = new ArrayList<>();
        paths9.add("8");
        paths9.add("9");
        paths9.add("10");
        paths9.add("11");
        item9.setFiles(paths9);
        item9.setContent("今天的训练很棒，运动后身体轻盈了很多。希望每周都有时间来攀岩");
        item9.setHead_img("icon_circle_8");
        item9.setExpanded(false);

        item9.setComments_list(new ArrayList<>());

        // Add the item to the list
        beans.add(item9);




        // Create a DataBean object
        CircleBean.DataBean item10 = new CircleBean.DataBean();
        item10.setUser_name("每天睡觉的困困");
        item10.setId("1000010");
        item10.setUser_id("20221010");
        item10.setType(2);
        // Create a list of strings
        List<String> paths10 = new ArrayList<>();
        paths10.add("12");
        paths10.add("13");
        item10.setFiles(paths10);
        item10.setContent("沉醉在大自然的创造力中");
        item10.setHead_img("icon_circle_9");
        item10.setExpanded(false);

        item10.setComments_list(new ArrayList<>());

        // Add the item to the list
        beans.add(item10);






        // Create a DataBean object
        CircleBean.DataBean item11 = new CircleBean.DataBean();
        item11.setUser_name("务必减肥");
        item11.setId("1000011");
        item11.setUser_id("20221011");
        item11.setType(2);
        // Create a list of strings
        List<String> paths11 = new ArrayList<>();
        paths11.add("14");
        paths11.add("15");
        item11.setFiles(paths11);
        item11.setContent("今天不想训练\n但是还要训练\n我决定今天是休息日加放纵日");
        item11.setHead_img("icon_circle_10");
        item11.setExpanded(false);

        item11.setComments_list(new ArrayList<>());

        // Add the item to the list
        beans.add(item11);




        // Create a DataBean object
        CircleBean.DataBean item11_2 = new CircleBean.DataBean();
        item11_2.setUser_name("瑜伽生活");
        item11_2.setId("1000012");
        item11_2.setUser_id("20221012");
        item11_2.setType(2);
        // Create a list of strings
        List<String> paths11_2 = new ArrayList<>();
        paths11_2.add("16");
        item11_2.setFiles(paths11_2);
        item11_2.setContent("打卡四季\n成年人的世界里，除了长胖其他都不容易");
        item11_2.setHead_img("icon_circle_11");
        item11_2.setExpanded(false);

        item11_2.setComments_list(new ArrayList<>());

        // Add the item to the list
        beans.add(item11_2);




        // Create a DataBean object
        CircleBean.DataBean item12 = new CircleBean.DataBean();
        item12.setUser_name("一定变瘦");
        item12.setId("1000012");
        item12.setUser_id("20221012");
        item12.setType(2);
        // Create a list of strings
        List<String> paths12 = new ArrayList<>();
        paths12.add("17");
        paths12.add("18");
        paths12.add("19");
        item12.setFiles(paths12);
        item12.setContent("每天规律饮食，保持干净碳水、坚持跑步两公里，减掉了5斤了。有点慢继续加油。");
        item12.setHead_img("icon_circle_12");
        item12.setExpanded(false);

        item12.setComments_list(new ArrayList<>());

        // Add the item to the list
        beans.add(item12);



    }
}
