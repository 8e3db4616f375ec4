/*
 * A plain data tree of ranges whose field names are the same strings as the KEY_ constants in
 * ScopeConstants. The root splits into JiaoGuiBean and MeiMuBean, each with two sub-beans, and
 * their leaves hold List<Double> ranges. Each leaf builds a ScopeBean from the first two list
 * elements, or ScopeBean(0.0, 0.0) when the list has fewer than two. A null list throws
 * NullPointerException. Leaves with one list cache that ScopeBean on the first call, while leaves
 * with two lists build a new one on every call.
 */
package com.dradavo.mzsurvey.accumulation.scope;

import java.util.List;

public class ScopeResultBean {
    private JiaoGuiBean 角规;

    public JiaoGuiBean getJiaoGuiBean() {
        return 角规;
    }

    public void setJiaoGuiBean(JiaoGuiBean 角规) {
        this.角规 = 角规;
    }

    public MeiMuBean getMeiMuBean() {
        return 每木;
    }

    public void setMeiMuBean(MeiMuBean 每木) {
        this.每木 = 每木;
    }

    private MeiMuBean 每木;

    public static class JiaoGuiBean {
        private ByXingGaoBean 通过形高计算;

        public ByXingGaoBean getByXingGaoBean() {
            return 通过形高计算;
        }

        public void setByXingGaoBean(ByXingGaoBean 通过形高计算) {
            this.通过形高计算 = 通过形高计算;
        }

        public NotByXingGaoBean getNotByXingGaoBean() {
            return 不通过形高计算;
        }

        public void setNotByXingGaoBean(NotByXingGaoBean 不通过形高计算) {
            this.不通过形高计算 = 不通过形高计算;
        }

        private NotByXingGaoBean 不通过形高计算;

        /**
         * Holds one YiYuanXingGao and a list of ErYuanXingGao entries, and each entry pairs its
         * own 胸径范围 list with its own 树高范围 list.
         */
        public static class ByXingGaoBean {
            private YiYuanXingGao 一元形高;

            public List<ErYuanXingGao> getErYuanXingGaoBean() {
                return 二元形高;
            }

            public void setErYuanXingGaoBean(List<ErYuanXingGao> 二元形高) {
                this.二元形高 = 二元形高;
            }

            public YiYuanXingGao getYiYuanXingGaoBean() {
                return 一元形高;
            }

            public void setYiYuanXingGaoBean(YiYuanXingGao 一元形高) {
                this.一元形高 = 一元形高;
            }

            private List<ErYuanXingGao> 二元形高;

            public static class YiYuanXingGao {
                private List<Double> 树高范围;
                private ScopeBean scopeBean;

                /**
                 * Builds the ScopeBean once and then keeps it, so a later setShuGaoScope does not
                 * change what this returns.
                 */
                public ScopeBean getScopeBean() {
                    if (scopeBean == null) {
                        // For example, [4.0, 12.0, 20.0] gives ScopeBean(4.0, 12.0) with the third
                        // value ignored, and [4.0] gives ScopeBean(0.0, 0.0).
                        if (树高范围.size() < 2) {
                            scopeBean = new ScopeBean(0.0, 0.0);
                        } else {
                            scopeBean = new ScopeBean(树高范围.get(0), 树高范围.get(1));
                        }
                    }

                    return scopeBean;
                }

                public List<Double> getShuGaoScope() {
                    return 树高范围;
                }

                public void setShuGaoScope(List<Double> 树高范围) {
                    this.树高范围 = 树高范围;
                }
            }

            public static class ErYuanXingGao {
                private List<Double> 胸径范围;
                private List<Double> 树高范围;
                /**
                 * Both getters below write this one field, so it holds whichever ScopeBean was
                 * built last, and callers should use the returned value.
                 */
                private ScopeBean scopeBean;

                public List<Double> getShuGaoScope() {
                    return 树高范围;
                }

                /**
                 * Builds a new ScopeBean on every call, so the result always follows the current
                 * 树高范围 list.
                 */
                public ScopeBean getShuGaoScopeBean() {
                    if (树高范围.size() < 2) {
                        scopeBean = new ScopeBean(0.0, 0.0);
                    } else {
                        scopeBean = new ScopeBean(树高范围.get(0), 树高范围.get(1));
                    }

                    return scopeBean;
                }

                public void setShuGaoScope(List<Double> 树高范围) {
                    this.树高范围 = 树高范围;
                }

                public List<Double> getXiongJingScope() {
                    return 胸径范围;
                }

                /**
                 * Applies the same rule to 胸径范围 and overwrites the same scopeBean field that
                 * getShuGaoScopeBean uses.
                 */
                public ScopeBean getXiongJingScopeBean() {
                    if (胸径范围.size() < 2) {
                        scopeBean = new ScopeBean(0.0, 0.0);
                    } else {
                        scopeBean = new ScopeBean(胸径范围.get(0), 胸径范围.get(1));
                    }

                    return scopeBean;
                }

                public void setXiongJingScope(List<Double> 胸径范围) {
                    this.胸径范围 = 胸径范围;
                }
            }
        }

        public static class NotByXingGaoBean {
            private List<Double> 树高范围;
            private ScopeBean scopeBean;

            /**
             * Cached on the first call like YiYuanXingGao.getScopeBean, so a list set afterwards
             * is ignored by this getter.
             */
            public ScopeBean getScopeBean() {
                if (scopeBean == null) {
                    if (树高范围.size() < 2) {
                        scopeBean = new ScopeBean(0.0, 0.0);
                    } else {
                        scopeBean = new ScopeBean(树高范围.get(0), 树高范围.get(1));
                    }
                }

                return scopeBean;
            }

            public List<Double> getShuGaoScope() {
                return 树高范围;
            }

            public void setShuGaoScope(List<Double> 树高范围) {
                this.树高范围 = 树高范围;
            }
        }
    }

    /**
     * Holds JiSuanGongShiBean, which has a single ErYuanXuJiBean, and ChaXuJiBiaoBean, which has a
     * list of them, and each of the two also has one YiYuanXuJiBean.
     */
    public static class MeiMuBean {
        private JiSuanGongShiBean 计算公式;
        private ChaXuJiBiaoBean 查蓄积表;

        public ChaXuJiBiaoBean getChaXuJiBiaoBean() {
            return 查蓄积表;
        }

        public void setChaXuJiBiaoBean(ChaXuJiBiaoBean 查蓄积表) {
            this.查蓄积表 = 查蓄积表;
        }

        public JiSuanGongShiBean getJiSuanGongShiBean() {
            return 计算公式;
        }

        public void setJiSuanGongShiBean(JiSuanGongShiBean 计算公式) {
            this.计算公式 = 计算公式;
        }

        public static class JiSuanGongShiBean {
            private ErYuanXuJiBean 二元蓄积;

            public ErYuanXuJiBean getErYuanXuJiBean() {
                return 二元蓄积;
            }

            public void setErYuanXuJiBean(ErYuanXuJiBean 二元蓄积) {
                this.二元蓄积 = 二元蓄积;
            }

            public YiYuanXuJiBean getYiYuanXuJiBean() {
                return 一元蓄积;
            }

            public void setYiYuanXuJiBean(YiYuanXuJiBean 一元蓄积) {
                this.一元蓄积 = 一元蓄积;
            }

            private YiYuanXuJiBean 一元蓄积;

            /**
             * This is a separate type from ChaXuJiBiaoBean.ErYuanXuJiBean even though the simple
             * name and body are the same, so an instance of one cannot go into the other's fields.
             */
            public static class ErYuanXuJiBean {
                private List<Double> 胸径范围;
                private List<Double> 树高范围;
                private ScopeBean scopeBean;

                public List<Double> getShuGaoScope() {
                    return 树高范围;
                }

                /**
                 * Builds a new ScopeBean on every call and shares the scopeBean field with
                 * getXiongJingScopeBean, the same as ErYuanXingGao.
                 */
                public ScopeBean getShuGaoScopeBean() {
                    if (树高范围.size() < 2) {
                        scopeBean = new ScopeBean(0.0, 0.0);
                    } else {
                        scopeBean = new ScopeBean(树高范围.get(0), 树高范围.get(1));
                    }

                    return scopeBean;
                }

                public void setShuGaoScope(List<Double> 树高范围) {
                    this.树高范围 = 树高范围;
                }

                public List<Double> getXiongJingScope() {
                    return 胸径范围;
                }

                public ScopeBean getXiongJingScopeBean() {
                    if (胸径范围.size() < 2) {
                        scopeBean = new ScopeBean(0.0, 0.0);
                    } else {
                        scopeBean = new ScopeBean(胸径范围.get(0), 胸径范围.get(1));
                    }

                    return scopeBean;
                }

                public void setXiongJingScope(List<Double> 胸径范围) {
                    this.胸径范围 = 胸径范围;
                }
            }

            /**
             * This is a separate type from ChaXuJiBiaoBean.YiYuanXuJiBean, although both read 胸径范围
             * the same way.
             */
            public static class YiYuanXuJiBean {
                private ScopeBean scopeBean;

                /**
                 * Cached on the first call and built from 胸径范围, so for example [6.0, 30.0] gives
                 * ScopeBean(6.0, 30.0), and a list set later has no effect.
                 */
                public ScopeBean getScopeBean() {
                    if (scopeBean == null) {
                        if (胸径范围.size() < 2) {
                            scopeBean = new ScopeBean(0.0, 0.0);
                        } else {
                            scopeBean = new ScopeBean(胸径范围.get(0), 胸径范围.get(1));
                        }
                    }

                    return scopeBean;
                }

                private List<Double> 胸径范围;

                public List<Double> getXiongJingScope() {
                    return 胸径范围;
                }

                public void setXiongJingScope(List<Double> 胸径范围) {
                    this.胸径范围 = 胸径范围;
                }
            }
        }

        public static class ChaXuJiBiaoBean {
            /**
             * Holds a list rather than the single entry used in JiSuanGongShiBean, so each element
             * keeps its own 胸径范围 and 树高范围 pair.
             */
            private List<ErYuanXuJiBean> 二元蓄积;

            public List<ErYuanXuJiBean> getErYuanXuJiBean() {
                return 二元蓄积;
            }

            public void setErYuanXuJiBean(List<ErYuanXuJiBean> 二元蓄积) {
                this.二元蓄积 = 二元蓄积;
            }

            public YiYuanXuJiBean getYiYuanXuJiBean() {
                return 一元蓄积;
            }

            public void setYiYuanXuJiBean(YiYuanXuJiBean 一元蓄积) {
                this.一元蓄积 = 一元蓄积;
            }

            private YiYuanXuJiBean 一元蓄积;

            public static class ErYuanXuJiBean {
                private List<Double> 胸径范围;
                private List<Double> 树高范围;
                private ScopeBean scopeBean;

                public List<Double> getShuGaoScope() {
                    return 树高范围;
                }

                /**
                 * Builds a new ScopeBean on every call and shares the scopeBean field with
                 * getXiongJingScopeBean below, so the field holds whichever was built last.
                 */
                public ScopeBean getShuGaoScopeBean() {
                    if (树高范围.size() < 2) {
                        scopeBean = new ScopeBean(0.0, 0.0);
                    } else {
                        scopeBean = new ScopeBean(树高范围.get(0), 树高范围.get(1));
                    }

                    return scopeBean;
                }

                public void setShuGaoScope(List<Double> 树高范围) {
                    this.树高范围 = 树高范围;
                }

                public List<Double> getXiongJingScope() {
                    return 胸径范围;
                }

                public ScopeBean getXiongJingScopeBean() {
                    if (胸径范围.size() < 2) {
                        scopeBean = new ScopeBean(0.0, 0.0);
                    } else {
                        scopeBean = new ScopeBean(胸径范围.get(0), 胸径范围.get(1));
                    }

                    return scopeBean;
                }

                public void setXiongJingScope(List<Double> 胸径范围) {
                    this.胸径范围 = 胸径范围;
                }
            }

            public static class YiYuanXuJiBean {
                private List<Double> 胸径范围;
                private ScopeBean scopeBean;

                /**
                 * Cached on the first call, so a list of fewer than two elements leaves
                 * ScopeBean(0.0, 0.0) in place even if a longer list is set afterwards.
                 */
                public ScopeBean getScopeBean() {
                    if (scopeBean == null) {
                        if (胸径范围.size() < 2) {
                            scopeBean = new ScopeBean(0.0, 0.0);
                        } else {
                            scopeBean = new ScopeBean(胸径范围.get(0), 胸径范围.get(1));
                        }
                    }

                    return scopeBean;
                }

                public List<Double> getXiongJingScope() {
                    return 胸径范围;
                }

                public void setXiongJingScope(List<Double> 胸径范围) {
                    this.胸径范围 = 胸径范围;
                }
            }
        }
    }
}
