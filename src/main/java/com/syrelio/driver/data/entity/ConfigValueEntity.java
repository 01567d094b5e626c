/*
 * Holds a tree of configuration switches and numbers in plain mutable beans with no logic. The
 * root keeps six sections, and most branches split again into one child per business kind, named
 * taxi, special, express and join; the heat map uses all in place of join. Each getter returns
 * exactly the reference or primitive its setter last stored, so a caller reads a leaf by walking a
 * chain such as getCommon().getFaceRecognition().getTaxi().isLogin(). Object fields stay null
 * until set, while boolean leaves read false and int leaves read 0. So an absent branch throws
 * NullPointerException partway down such a chain, whereas a present branch with every switch off
 * just returns false.
 */
package com.syrelio.driver.data.entity;

import java.util.List;

/**
 * A new instance has all six sections null; nothing here creates child objects, so each must be
 * built and set before its leaves can be read.
 */
public class ConfigValueEntity {

    private CommonBean common;
    private LoginBean login;
    private DriverPayBean driverPay;
    private HomeBean home;
    private SidebarBean sidebar;
    private OrderBean order;

    public CommonBean getCommon() {
        return common;
    }

    public void setCommon(CommonBean common) {
        this.common = common;
    }

    public LoginBean getLogin() {
        return login;
    }

    public void setLogin(LoginBean login) {
        this.login = login;
    }

    public DriverPayBean getDriverPay() {
        return driverPay;
    }

    public void setDriverPay(DriverPayBean driverPay) {
        this.driverPay = driverPay;
    }

    public HomeBean getHome() {
        return home;
    }

    public void setHome(HomeBean home) {
        this.home = home;
    }

    public SidebarBean getSidebar() {
        return sidebar;
    }

    public void setSidebar(SidebarBean sidebar) {
        this.sidebar = sidebar;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Mixes two flat switches with a nested face-recognition group; the switches read false on a
     * fresh instance, but faceRecognition is null until it is supplied.
     */
    public static class CommonBean {

        private boolean screenshots;
        private boolean privacyPolicy;
        private FaceRecognitionBean faceRecognition;

        public boolean isScreenshots() {
            return screenshots;
        }

        public void setScreenshots(boolean screenshots) {
            this.screenshots = screenshots;
        }

        public boolean isPrivacyPolicy() {
            return privacyPolicy;
        }

        public void setPrivacyPolicy(boolean privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public FaceRecognitionBean getFaceRecognition() {
            return faceRecognition;
        }

        public void setFaceRecognition(FaceRecognitionBean faceRecognition) {
            this.faceRecognition = faceRecognition;
        }
    }

    /**
     * Keeps one FaceBean per business kind as four independent references, so a kind left unset
     * returns null while the others are filled. Setters store the instance given, so putting one
     * FaceBean into two slots makes a change through either slot visible through both.
     */
    public static class FaceRecognitionBean {

        private FaceBean special;
        private FaceBean taxi;
        private FaceBean express;
        private FaceBean join;

        public FaceBean getSpecial() {
            return special;
        }

        public void setSpecial(FaceBean special) {
            this.special = special;
        }

        public FaceBean getTaxi() {
            return taxi;
        }

        public void setTaxi(FaceBean taxi) {
            this.taxi = taxi;
        }

        public FaceBean getExpress() {
            return express;
        }

        public void setExpress(FaceBean express) {
            this.express = express;
        }

        public FaceBean getJoin() {
            return join;
        }

        public void setJoin(FaceBean join) {
            this.join = join;
        }
    }

    /**
     * Leaf used by every slot of FaceRecognitionBean: three independent switches and one int.
     * Nothing checks them against each other, so any mix, such as every switch false with a
     * nonzero duration, is stored as given.
     */
    public static class FaceBean {

        private boolean login;
        private boolean depart;
        private boolean resetPassword;
        /**
         * The class fixes no unit or range; 0 is the default and negative values are kept as
         * given.
         */
        private int duration;

        public boolean isLogin() {
            return login;
        }

        public void setLogin(boolean login) {
            this.login = login;
        }

        public boolean isDepart() {
            return depart;
        }

        public void setDepart(boolean depart) {
            this.depart = depart;
        }

        public boolean isResetPassword() {
            return resetPassword;
        }

        public void setResetPassword(boolean resetPassword) {
            this.resetPassword = resetPassword;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

    /**
     * Flat pair of switches with no per-kind split, unlike the other sections; both read false
     * until set.
     */
    public static class LoginBean {

        private boolean pwdComplexity;
        private boolean driverRegister;

        public boolean isPwdComplexity() {
            return pwdComplexity;
        }

        public void setPwdComplexity(boolean pwdComplexity) {
            this.pwdComplexity = pwdComplexity;
        }

        public boolean isDriverRegister() {
            return driverRegister;
        }

        public void setDriverRegister(boolean driverRegister) {
            this.driverRegister = driverRegister;
        }
    }

    /**
     * One Channel per business kind; a kind never set returns null, not a Channel whose on is
     * false, so callers must tell these two cases apart.
     */
    public static class DriverPayBean {

        private Channel taxi;
        private Channel special;
        private Channel express;
        private Channel join;

        public Channel getSpecial() {
            return special;
        }

        public void setSpecial(Channel special) {
            this.special = special;
        }

        public Channel getExpress() {
            return express;
        }

        public void setExpress(Channel express) {
            this.express = express;
        }

        public Channel getTaxi() {
            return taxi;
        }

        public void setTaxi(Channel taxi) {
            this.taxi = taxi;
        }

        public Channel getJoin() {
            return join;
        }

        public void setJoin(Channel join) {
            this.join = join;
        }

        /**
         * Pairs a switch with a list of integers, and the two are not tied together: on may be
         * true while the list is null or empty.
         */
        public static class Channel {

            private boolean on;
            private List<Integer> channel;

            public boolean isOn() {
                return on;
            }

            public void setOn(boolean on) {
                this.on = on;
            }

            /**
             * Returns the stored list itself, not a copy, so adding to or clearing the result
             * changes this Channel.
             */
            public List<Integer> getChannel() {
                return channel;
            }

            /**
             * Keeps the caller's reference, so later edits to that list show here too; passing
             * null leaves no list.
             */
            public void setChannel(List<Integer> channel) {
                this.channel = channel;
            }
        }
    }

    /**
     * Wraps one HeatMapBean; getHome().getHeatMap() needs both levels set before it yields a
     * non-null group.
     */
    public static class HomeBean {

        private HeatMapBean heatMap;

        public HeatMapBean getHeatMap() {
            return heatMap;
        }

        public void setHeatMap(HeatMapBean heatMap) {
            this.heatMap = heatMap;
        }

        /**
         * Unlike the other per-kind groups it has an all slot and no join slot, so a lookup keyed
         * on join has nowhere to go here.
         */
        public static class HeatMapBean {

            private CardBean all;
            private CardBean taxi;
            private CardBean special;
            private CardBean express;

            public CardBean getAll() {
                return all;
            }

            public void setAll(CardBean all) {
                this.all = all;
            }

            public CardBean getSpecial() {
                return special;
            }

            public void setSpecial(CardBean special) {
                this.special = special;
            }

            public CardBean getExpress() {
                return express;
            }

            public void setExpress(CardBean express) {
                this.express = express;
            }

            public CardBean getTaxi() {
                return taxi;
            }

            public void setTaxi(CardBean taxi) {
                this.taxi = taxi;
            }

            /**
             * Settings for one heat map slot: a switch and two ints whose unit the class does not
             * fix. Both ints start at 0, and nothing stops a zero or negative interval from being
             * stored.
             */
            public static class CardBean {

                private boolean on;
                private int range;
                private int interval;

                public boolean isOn() {
                    return on;
                }

                public void setOn(boolean on) {
                    this.on = on;
                }

                public int getRange() {
                    return range;
                }

                public void setRange(int range) {
                    this.range = range;
                }

                public int getInterval() {
                    return interval;
                }

                public void setInterval(int interval) {
                    this.interval = interval;
                }
            }
        }
    }

    /**
     * One InviteBean per business kind, each independent and null until set.
     */
    public static class SidebarBean {

        private InviteBean taxi;
        private InviteBean special;
        private InviteBean express;
        private InviteBean join;

        public InviteBean getSpecial() {
            return special;
        }

        public void setSpecial(InviteBean special) {
            this.special = special;
        }

        public InviteBean getExpress() {
            return express;
        }

        public void setExpress(InviteBean express) {
            this.express = express;
        }

        public InviteBean getTaxi() {
            return taxi;
        }

        public void setTaxi(InviteBean taxi) {
            this.taxi = taxi;
        }

        public InviteBean getJoin() {
            return join;
        }

        public void setJoin(InviteBean join) {
            this.join = join;
        }

        /**
         * invitePassenger is an int, not a boolean like its neighbour, so it is read as a number;
         * withdrawalPeriod is a list held by reference, as in Channel.
         */
        public static class InviteBean {

            private int invitePassenger;
            private boolean driverWithdrawal;
            private List<Integer> withdrawalPeriod;

            public int getInvitePassenger() {
                return invitePassenger;
            }

            public void setInvitePassenger(int invitePassenger) {
                this.invitePassenger = invitePassenger;
            }

            public boolean isDriverWithdrawal() {
                return driverWithdrawal;
            }

            public void setDriverWithdrawal(boolean driverWithdrawal) {
                this.driverWithdrawal = driverWithdrawal;
            }

            /**
             * Returns the stored list without copying; null means either no list was set or null
             * was set explicitly.
             */
            public List<Integer> getWithdrawalPeriod() {
                return withdrawalPeriod;
            }

            public void setWithdrawalPeriod(List<Integer> withdrawalPeriod) {
                this.withdrawalPeriod = withdrawalPeriod;
            }
        }
    }

    /**
     * Single-field wrapper; the per-kind switches sit two levels down, in RemindBean and then
     * OrderRemind.
     */
    public static class OrderBean {

        private RemindBean remindType;

        public RemindBean getRemindType() {
            return remindType;
        }

        public void setRemindType(RemindBean remindType) {
            this.remindType = remindType;
        }
    }

    /**
     * Same four-kind layout as FaceRecognitionBean, with each slot an independent OrderRemind
     * reference that is null until set.
     */
    public static class RemindBean {

        private OrderRemind special;
        private OrderRemind taxi;
        private OrderRemind express;
        private OrderRemind join;

        public OrderRemind getSpecial() {
            return special;
        }

        public void setSpecial(OrderRemind special) {
            this.special = special;
        }

        public OrderRemind getExpress() {
            return express;
        }

        public void setExpress(OrderRemind express) {
            this.express = express;
        }

        public OrderRemind getTaxi() {
            return taxi;
        }

        public void setTaxi(OrderRemind taxi) {
            this.taxi = taxi;
        }

        public OrderRemind getJoin() {
            return join;
        }

        public void setJoin(OrderRemind join) {
            this.join = join;
        }
    }

    /**
     * Two independent switches per kind, both false on a new instance.
     */
    public static class OrderRemind {

        private boolean sameWayModel;
        private boolean rejectStationOrder;

        public boolean isRejectStationOrder() {
            return rejectStationOrder;
        }

        public void setRejectStationOrder(boolean rejectStationOrder) {
            this.rejectStationOrder = rejectStationOrder;
        }

        public boolean isSameWayModel() {
            return sameWayModel;
        }

        public void setSameWayModel(boolean sameWayModel) {
            this.sameWayModel = sameWayModel;
        }
    }


}
